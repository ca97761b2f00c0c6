/*
 * Empty activity shell whose behaviour comes entirely from AppCompatActivity.
 */
package com.hl.chat;

import androidx.appcompat.app.AppCompatActivity;

public final class DefaultErrorActivity extends AppCompatActivity {}
