package com.hl.chat.beanv2;

/**
 * A dynamic's comment list: the same answer as the confession comments (CommentAllListBean).
 */
public class CommentDyAllBean extends CommentAllListBean {
}
