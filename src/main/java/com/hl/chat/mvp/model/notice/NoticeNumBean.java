/*
 * Declares an empty type with no fields, methods or behaviour.
 */
package com.hl.chat.mvp.model.notice;

public class NoticeNumBean {
}
