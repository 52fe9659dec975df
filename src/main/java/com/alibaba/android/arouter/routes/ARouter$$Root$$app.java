package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The app module's route root, as ARouter's generator writes it: it points ARouter at the
 * navigateTo group. App reads it at start-up where ARouter has no dex to find it in.
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("navigateTo", ARouter$$Group$$navigateTo.class);
  }
}
