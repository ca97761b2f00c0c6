/*
 * Launches one of three map apps with a route from an optional start point to a destination, and
 * converts coordinates between the two systems named in its comments. Each open method first
 * checks installation through isInstallPackage and shows a toast instead if the app is missing. It
 * then builds an app-specific URI, pins the intent to that package and starts it. openBaiDuNavi
 * also runs its points through gaoDeToBaidu, because its inputs are treated as GCJ-02 while its
 * URI takes BD-09.
 */
package com.hl.chat.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.hl.chat.MyApplication;
import com.yl.lib.privacy_proxy.PrivacyProxyCall;

public class DaohangUtils {
    public static final String PN_GAODE_MAP = "com.autonavi.minimap";  //高德地图包名
    public static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";    //百度地图包名
    public static final String PN_TENCENT_MAP = "com.tencent.map";    //腾讯地图包名

    /**
     * 判断高德地图是否已安装
     *
     * @return true:已安装
     */
    public static boolean isGdMapInstalled() {
        return isInstallPackage(PN_GAODE_MAP);
    }

    /**
     * 判断百度地图是否已安装
     *
     * @return true:已安装
     */
    public static boolean isBaiduMapInstalled() {
        return isInstallPackage(PN_BAIDU_MAP);
    }
    /**
     * 判断腾讯地图是否已安装
     *
     * @return true:已安装
     */
    public static boolean isTencentMapInstalled() {
        return isInstallPackage(PN_TENCENT_MAP);
    }
    /**
     * Installation is judged by whether the package manager knows the package.
     */
    private static boolean isInstallPackage(String packageName) {
        try {
            // A missing package surfaces as NameNotFoundException, which is read as not installed.
            // The lookup goes through the privacy proxy wrapper rather than through the
            // PackageManager directly.
            PrivacyProxyCall.Proxy.getPackageInfo(MyApplication.getContext().getPackageManager(), packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    //百度坐标(BD-09)到国测局坐标(GCJ-02)
    public static double[] bdToGaoDe(double bd_lat, double bd_lng) {
        double[] gaoDe = new double[2];
        // This reverses gaoDeToBaidu's steps. The 0.0065/0.006 offsets come off first, then the
        // radius and angle corrections are applied with the opposite sign.
        double x = bd_lng - 0.0065, y = bd_lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * 52.35987755982988);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * 52.35987755982988);
        // The output order is longitude then latitude, the reverse of the parameter order: index 0
        // is built from x, which came from bd_lng.
        gaoDe[0] = z * Math.cos(theta);
        gaoDe[1] = z * Math.sin(theta);
        return gaoDe;
    }

    //国测局坐标(GCJ-02)到百度坐标(BD-09)
    private static double[] gaoDeToBaidu(double lon, double lat) {
        double[] baidu = new double[2];
        double x = lon, y = lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * 52.35987755982988);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * 52.35987755982988);
        // Returns longitude at index 0 and latitude at index 1, the same order as the parameters.
        // openBaiDuNavi relies on this when it reads index 1 as latitude.
        baidu[0] = z * Math.cos(theta) + 0.0065;
        baidu[1] = z * Math.sin(theta) + 0.006;
        return baidu;
    }
    /**
     * 打开高德app进行导航或路线规划
     */
    public static void openGaoDeNavi(Context context, double startLat, double startLon, String startAddress, double destinationLat, double destinationLon, String destinationAddress) {
        if (!isGdMapInstalled()) {
            ToastUtils.showToast(MyApplication.getContext(), "您尚未安装高德地图");
            return;
        }
        StringBuilder mUrl = new StringBuilder("amapuri://route/plan?sourceApplication=maxuslife");
        // A start latitude of exactly 0 means no start point. With startLat 0 the URI jumps
        // straight from sourceApplication=maxuslife to &dlat=, so only the destination is sent.
        if (startLat != 0) {
            mUrl.append("&sname=").append(Uri.encode(startAddress)).append("&slat=").append(startLat).append("&slon=").append(startLon);
        }
        // Addresses are percent-encoded with Uri.encode, so spaces, Chinese text and reserved
        // characters such as & cannot break the query string.
        mUrl.append("&dlat=").append(destinationLat).append("&dlon=").append(destinationLon).append("&dname=").append(Uri.encode(destinationAddress))
                //"dev=1"，则坐标为“gps原始坐标”，若"dev=0"，则坐标已经国测局加密，不需要国测局加密。
                .append("&dev=0")
                //“t=1”(公交)，“t=0”(驾车)，“t=2”(步行)，“t=3”(骑行)
                .append("&t=0");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Pinning the package keeps the intent from resolving to any other app that handles the
        // same scheme.
        intent.setPackage("com.autonavi.minimap");
        intent.setData(Uri.parse(mUrl.toString()));
        context.startActivity(intent);
    }
    /**
     * 打开腾讯app进行导航或路线规划
     */
    public static void openTencentMap(Context context, double startLat, double startLon, String startAddress, double destinationLat, double destinationLon, String destinationAddress) {
        if (!isTencentMapInstalled()) {
            ToastUtils.showToast(MyApplication.getContext(), "您尚未安装腾讯地图");
            return;
        }
        StringBuilder mUrl = new StringBuilder("qqmap://map/routeplan?type=drive&policy=0&referer=zhongshuo");
        if (startLat != 0) {
            // This URI takes each point as one lat,lon pair. For example, startLat 31.2 and
            // startLon 121.4 give fromcoord=31.2,121.4.
            mUrl.append("&from=").append(Uri.encode(startAddress)).append("&fromcoord=").append(startLat).append(",").append(startLon);
        }
        mUrl.append("&to=").append(Uri.encode(destinationAddress)).append("&tocoord=").append(destinationLat).append(",").append(destinationLon);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage("com.tencent.map");
        intent.setData(Uri.parse(mUrl.toString()));
        context.startActivity(intent);
    }
    /**
     * 打开百度地图进行导航
     */
    public static void openBaiDuNavi(Context context, double startLat, double startLon, String startAddress, double destinationLat, double destinationLon, String destinationAddress) {
        if (!isBaiduMapInstalled()) {
            ToastUtils.showToast(MyApplication.getContext(), "您尚未安装百度地图");
            return;
        }
        // The destination is always converted. The start is converted only inside the startLat
        // check, so the 0 sentinel is tested on the unconverted value.
        double[] d = gaoDeToBaidu(destinationLon, destinationLat);
        double dBd_lat = d[1];
        double dBd_lon = d[0];
        StringBuilder mUrl = new StringBuilder("baidumap://map/direction?mode=driving&");
        if (startLat != 0) {
            double[] p = gaoDeToBaidu(startLon, startLat);
            double sBd_lat = p[1];
            double sBd_lon = p[0];
            // The base string already ends with &, so origin is appended without a leading
            // separator, while destination adds its own.
            mUrl.append("origin=latlng:").append(sBd_lat).append(",").append(sBd_lon).append("|name:").append(Uri.encode(startAddress));
        }
        mUrl.append("&destination=latlng:").append(dBd_lat).append(",").append(dBd_lon).append("|name:").append(Uri.encode(destinationAddress));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage("com.baidu.BaiduMap");
        intent.setData(Uri.parse(mUrl.toString()));
        context.startActivity(intent);
    }

}
