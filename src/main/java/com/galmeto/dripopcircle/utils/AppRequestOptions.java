package com.galmeto.dripopcircle.utils;

import com.bumptech.glide.request.RequestOptions;

/**
 * The options type AppRequestManager keeps as its default: any other RequestOptions is copied
 * into one of these before it is stored.
 */
public final class AppRequestOptions extends RequestOptions {
}
