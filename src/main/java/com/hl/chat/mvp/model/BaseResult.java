/*
 * Has an empty body, so it carries no fields and declares no behaviour.
 */
package com.hl.chat.mvp.model;

public class BaseResult {
}
