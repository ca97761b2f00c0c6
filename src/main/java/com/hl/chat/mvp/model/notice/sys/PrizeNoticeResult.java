/*
 * Declares an empty type with no fields, methods or behaviour.
 */
package com.hl.chat.mvp.model.notice.sys;

public class PrizeNoticeResult {
}
