package com.galmeto.dripopcircle.bean;

import java.io.Serializable;

/** An agreement of ContractUtilBean.signIdList; nothing reads its fields. */
public class XYInfoBean implements Serializable {
}
