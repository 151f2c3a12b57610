package com.zalvemex.datarepo.common;

/**
 * Glide图片加载配置
 *
 */
@SuppressWarnings("unused")
public class DataRepoGlideModule extends com.bumptech.glide.module.AppGlideModule {
}
