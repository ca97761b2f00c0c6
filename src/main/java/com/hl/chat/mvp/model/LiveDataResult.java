package com.hl.chat.mvp.model;

import java.io.Serializable;

/**
 * Serializable but has no fields, so it carries no data.
 */
public class LiveDataResult implements Serializable {
}
