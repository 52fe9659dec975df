package com.galmeto.dripopcircle.bean.appinfo;

import java.io.Serializable;

public class QueryByProductIdResultBean implements Serializable {
}
