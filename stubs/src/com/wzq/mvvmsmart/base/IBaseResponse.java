// Stand-in for MVVMSmart's base.IBaseResponse (no registry serves MVVMSmart): a server answer's code and message.
package com.wzq.mvvmsmart.base;

public interface IBaseResponse<T> {
    int code();

    String msg();
}
