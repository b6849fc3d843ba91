// Stand-in for ShareSDK (cn.sharesdk.wechat.friends): the WeChat (chat with a friend) platform.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {

    public static final String NAME = "Wechat";

    public Wechat() {
        super(NAME);
    }
}
