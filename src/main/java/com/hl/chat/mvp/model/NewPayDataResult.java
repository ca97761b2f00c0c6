/*
 * Holds one payment entry: an int type plus name, kaihu and zhanghao strings. It implements
 * Serializable, so instances can go wherever a Serializable value is needed, such as Java object
 * serialization.
 */
package com.hl.chat.mvp.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class's shape. Adding or
 * removing a field changes it and makes older serialized forms fail to load.
 */
public class NewPayDataResult implements Serializable {
    /**
     * A primitive int defaulting to 0, so an entry whose type was never set reads as 0.
     */
    private int type;
    private String name;
    private String kaihu;
    private String zhanghao;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getKaihu() {
        return kaihu;
    }

    public void setKaihu(String kaihu) {
        this.kaihu = kaihu;
    }

    public String getZhanghao() {
        return zhanghao;
    }

    public void setZhanghao(String zhanghao) {
        this.zhanghao = zhanghao;
    }
}
