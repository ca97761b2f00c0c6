/*
 * Marks methods with a click interval, default 400, kept at runtime so it can be read
 * reflectively.
 */
package com.hl.chat.aop;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface SingleClick
{
    /**
     * 点击间隔时长
     */
    long value() default 400;
}
