/*
 * Marker annotation without elements, allowed only on constructors and methods.
 */
package com.hl.chat.interfaces;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * CLASS retention keeps it in class files but hides it from runtime reflection.
 */
@Retention(RetentionPolicy.CLASS)//注解的保留位置。    SOURCE < CLASS < RUNTIME
@Target({ElementType.CONSTRUCTOR, ElementType.METHOD })//  注解的使用目标范围

public @interface DoubleClick {
}
