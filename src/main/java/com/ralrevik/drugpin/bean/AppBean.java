package com.ralrevik.drugpin.bean;

/**
 * The backend's answer: code 0 is success, msg its text, data the payload. Also carried on the
 * event bus, where code names the event.
 */
public class AppBean<T> {

    private int code;
    private String msg;
    private T data;

    public AppBean(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
