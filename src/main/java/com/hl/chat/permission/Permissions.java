package com.hl.chat.permission;

/**
 * 授权状态
 */
enum Permissions {
    /**
     * Three outcomes. NOT_FOUND marks a permission that does not exist, not a refusal.
     */
    GRANTED, // 成功
    DENIED,// 失败
    NOT_FOUND//不存在
}
