// Stand-in for this app's customised TUIKit TUIChat bean (com.tencent.qcloud.tuikit.tuichat.bean.CustomHelloMessage), written from its calls.
package com.tencent.qcloud.tuikit.tuichat.bean;

/** The JSON body of a gift message: count text, gift image and animation URLs. */
public class CustomHelloMessage {
    public int version;
    public String text;
    public String link;
    public String linkGif;
}
