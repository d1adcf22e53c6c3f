package com.seltenor.bdl.base;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

/**
 * The server's envelope {status, message, data}; status 1 means success.
 */
public class Result<T> {
    private int status;
    private String message;
    private T data;

    /**
     * Parses the envelope with data of the given class, or gives null for an empty response.
     */
    public static <T> Result<T> fromJson(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return new Gson().fromJson(json, TypeToken.getParameterized(Result.class, clazz).getType());
    }

    /**
     * True when the response carries data worth parsing: a non-null value that is not an empty
     * array or string. Callers parse only then and show their empty view otherwise.
     */
    public static boolean hasData(String json) {
        if (TextUtils.isEmpty(json)) {
            return false;
        }
        try {
            JsonElement root = JsonParser.parseString(json);
            if (!root.isJsonObject()) {
                return false;
            }
            JsonElement data = ((JsonObject) root).get("data");
            if (data == null || data.isJsonNull()) {
                return false;
            }
            if (data.isJsonArray()) {
                return data.getAsJsonArray().size() > 0;
            }
            return !(data.isJsonPrimitive() && data.getAsString().isEmpty());
        } catch (RuntimeException e) {
            return false;
        }
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean getStatusOne() {
        return status == 1;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
