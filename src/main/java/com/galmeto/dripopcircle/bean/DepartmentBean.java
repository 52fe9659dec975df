package com.galmeto.dripopcircle.bean;

import java.io.Serializable;

public class DepartmentBean implements Serializable {
}
