package com.newland.modules.flyparameterparser.hutool.core.bean;

import java.util.Map;

/**
 * Stand-in for the relocated hutool bean helper bundled in the parameter parser library: hands on
 * to cn.hutool.core.bean.BeanUtil.
 */
public final class BeanUtil {
    private BeanUtil() {
    }

    public static <T> T mapToBean(Map<?, ?> map, Class<T> beanClass, boolean isIgnoreError) {
        return cn.hutool.core.bean.BeanUtil.mapToBean(map, beanClass, isIgnoreError);
    }
}
