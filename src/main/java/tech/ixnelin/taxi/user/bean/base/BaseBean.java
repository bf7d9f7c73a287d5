/*
 * Serializable base that gives every subclass public code and msg fields.
 */
package tech.ixnelin.taxi.user.bean.base;

import java.io.Serializable;

/**
 * 基类
 */
public class BaseBean implements Serializable{

    public int code;

    public String msg;

}
