package com.hl.chat.fragment;

/**
 * The messages tab of the main screen; its views and clicks are NewsFragment's.
 */
public class NewsFragmentOne extends NewsFragment {
}
