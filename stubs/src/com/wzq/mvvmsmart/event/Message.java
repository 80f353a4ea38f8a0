// Stand-in for MVVMSmart's event.Message (no registry serves MVVMSmart): a code, a text and a payload passed from view models to screens.
package com.wzq.mvvmsmart.event;

public class Message {
    public int code;
    public String msg;
    public int arg1;
    public int arg2;
    public Object obj;

    public Message() {
    }

    public Message(int code) {
        this.code = code;
    }

    public Message(int code, String msg, int arg1, int arg2, Object obj) {
        this.code = code;
        this.msg = msg;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.obj = obj;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getObj() {
        return obj;
    }
}
