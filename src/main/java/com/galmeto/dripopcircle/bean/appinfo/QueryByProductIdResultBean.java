package com.galmeto.dripopcircle.bean.appinfo;

public class QueryByProductIdResultBean {
}
