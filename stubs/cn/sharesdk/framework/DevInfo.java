// Stand-in for ShareSDK's cn.sharesdk.framework.DevInfo (a platform's app keys); the code only names the type.
package cn.sharesdk.framework;

public class DevInfo {
}
