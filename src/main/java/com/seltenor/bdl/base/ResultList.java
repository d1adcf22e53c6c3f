package com.seltenor.bdl.base;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The same envelope as Result, with a list as its data.
 */
public class ResultList<T> {
    private int status;
    private String message;
    private List<T> data;

    /**
     * Parses the envelope with a list of the given class, or gives null for an empty response.
     */
    public static <T> ResultList<T> fromJson(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return new Gson().fromJson(json, TypeToken.getParameterized(ResultList.class, clazz).getType());
    }

    public int getStatus() {
        return status;
    }

    public boolean getStatusOne() {
        return status == 1;
    }

    public String getMessage() {
        return message;
    }

    public List<T> getData() {
        return data;
    }
}
