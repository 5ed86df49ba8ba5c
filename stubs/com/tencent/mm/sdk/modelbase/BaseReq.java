// Stand-in for the WeChat SDK's type, which Maven Central serves only under another package.
package com.tencent.mm.sdk.modelbase;

public class BaseReq {
}
