/*
 * The static toJson hides the base one and yields a SERVER-typed payload, while the instance
 * toJson is inherited unchanged.
 */
package com.newland.rkl.exception;

import com.newland.rkl.utils.GsonUtils;

public class ServerException extends RKLException {
    public static String toJson(int code, String message) {
        return GsonUtils.toString(new ServerError(code, message));
    }
}
