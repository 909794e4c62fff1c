/*
 * Produces a location string for the device, either as cell data "mcc,mnc,lac,cellId" from the
 * telephony service or as "longitude,latitude" from the location service. getLocationInfo picks
 * the path by LocationType. The GPS path first tries the last known fix; otherwise it registers a
 * listener and blocks on a shared lock until the listener notifies it or ten seconds pass.
 * Longitude and latitude live in fields shared by the listener and the waiting thread, so a
 * timed-out request returns whatever values they held before, 0.0 on first use. One shared
 * instance is kept.
 */
package com.newland.rkl.processor.nl;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.util.Log;

import com.newland.rkl.config.LocationType;

import java.util.List;
import java.util.Locale;

public class LocationUtils {

    /**
     * volatile so that the double-checked getInstance sees a fully built instance.
     */
    private static volatile LocationUtils instance;
    private Context context;
    private String provider = null;

    public static final int LOCATION_CODE = 301;

    private LocationManager locationManager;
    private double latitude;
    private double longitude;

    /**
     * 自定义一把锁了。锁了才能wait
     */
    private final Object lock = new Object();

    /**
     * Stores each non-null fix in the shared fields before notifying, so the thread waiting in
     * updateLocation reads the new coordinates once it wakes. The listener stays registered until
     * getGpsInfo calls removeUpdates.
     */
    public LocationListener locationListener = new LocationListener() {

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        // Provider被enable时触发此函数，比如GPS被打开
        @Override
        public void onProviderEnabled(String provider) {
        }

        // Provider被disable时触发此函数，比如GPS被关闭
        @Override
        public void onProviderDisabled(String provider) {
        }

        //当坐标改变时触发此函数，如果Provider传进相同的坐标，它就不会被触发
        @Override
        public void onLocationChanged(Location location) {
            if (location != null) {
                longitude = location.getLongitude();
                latitude = location.getLatitude();
                synchronized (lock) {
                    lock.notify();
                }
            }
        }
    };

    private LocationUtils(Context context) {
        this.context = context;
    }

    /**
     * Double-checked creation: only the first caller's context is stored, and contexts passed
     * later are ignored.
     */
    public static LocationUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (LocationUtils.class) {
                if (instance == null) {
                    instance = new LocationUtils(context);
                }
            }
        }
        return instance;
    }

    /**
     * Any type other than CELL_LOCATION or GPS, including null, yields an empty string.
     */
    public String getLocationInfo(LocationType locationType) {
        String locationInfo;
        if (locationType == LocationType.CELL_LOCATION) {
            locationInfo = getCellInfo();
        } else if (locationType == LocationType.GPS) {
            locationInfo = getGpsInfo();
        } else {
            Log.d("LocationUtils", String.format("Unsupported location type: %s", locationType));
            locationInfo = "";
        }
        Log.d("LocationUtils", String.format("Location: %s", locationInfo));
        return locationInfo;
    }

    /**
     * Only SIM_STATE_UNKNOWN and SIM_STATE_ABSENT count as no card, so every other state, such as
     * a locked SIM, reports true.
     */
    public boolean hasSimCard(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int simState = telephonyManager.getSimState();
        boolean result = true;
        switch (simState) {
            case TelephonyManager.SIM_STATE_UNKNOWN:
            case TelephonyManager.SIM_STATE_ABSENT:
                result = false; // 没有SIM卡或状态未知
                break;
        }
        Log.d("try", result ? "SIM card" : "no SIM card");
        return result;
    }

    /**
     * Assigns the locationManager field that updateLocation relies on, so updateLocation may only
     * run after this step. The network provider is preferred over GPS when both are enabled. With
     * neither enabled, or without both fine and coarse permission, the result is an empty string.
     */
    private String getGpsInfo() {
        // 获取当前的位置提供器
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // 获取当前可用的位置控制器
        List<String> list = locationManager.getProviders(true);
        if (list.contains(LocationManager.NETWORK_PROVIDER)) {
            // 是否为网络位置控制器
            provider = LocationManager.NETWORK_PROVIDER;
            Log.d("LocationUtils", "Location provider: Network");
        } else if (list.contains(LocationManager.GPS_PROVIDER)) {
            // 是否为GPS位置控制器
            provider = LocationManager.GPS_PROVIDER;
            Log.d("LocationUtils", "Location provider: GPS");
        } else {
            Log.d("LocationUtils", "No available location provider.");
            return "";
        }
        // 获取Location
        if (context.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED &&
                context.checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            updateLocation(provider);
            // Locale.US keeps the decimal point a dot, and longitude comes first: 116.4 and 39.9
            // give "116.40000,39.90000".
            String locationInfo = String.format(Locale.US, "%.5f,%.5f", longitude, latitude);
            // 移除位置监听
            locationManager.removeUpdates(locationListener);
            return locationInfo;
        }else{
            Log.d("LocationUtils", "GPS permission required.");
            return "";
        }
    }

    /**
     * Each part falls back to a default when data is missing. mcc becomes 460 and mnc becomes 0
     * without a SIM or operator string. lac and cellId become 0 without permission or cell data.
     */
    private String getCellInfo() {
        int baseStationId;
        int networkId;
        // 获取phone类型及运营商信息
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int mcc = 460; // 移动国家代码
        int mnc = 0; // 移动网络代码
        String networkOperator;
        // The operator string is split after three digits: "12345" gives mcc 123 and mnc 45.
        if (hasSimCard(context) && ((networkOperator = telephonyManager.getNetworkOperator()) != null && !networkOperator.equals(""))) {
            mcc = Integer.parseInt(networkOperator.substring(0, 3));
            mnc = Integer.parseInt(networkOperator.substring(3));
        }

        if (context.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED &&
                context.checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            // 基站id
            baseStationId = 0;
            // 网络id
            networkId = 0;
            // 得到基站信息
            if (telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA) {
                // 得到当前网络信息(返回CdmaCellLocation )
                CdmaCellLocation cdmaCellLocation;
                cdmaCellLocation = (CdmaCellLocation) telephonyManager.getCellLocation();
                // On CDMA the system id replaces any mnc read from the operator string, and the
                // network id fills the lac slot.
                if (cdmaCellLocation != null) {
                    // 基站id
                    baseStationId = cdmaCellLocation.getBaseStationId();
                    // 网络id
                    networkId = cdmaCellLocation.getNetworkId();
                    // CDMA下以系统id作为mnc
                    mnc = cdmaCellLocation.getSystemId();
                }
            } else if (telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_GSM) {
                /**
                 * 获取当前的网络信息(返回GsmCellLocation)。
                 * 注意：由于历史原因在使用的时候通过TelephonyManager.getCellLocation()返回的将是一个自动更新的
                 * CellLocation的基类的实现。如果相关数据不存在（如没有注册到网络）则仅仅是一个空的CellLocation。
                 * 所以使用时建议通过instanceof和cast转型进行检查和转化。另外取得的结果通过网络同步的，速度可能较慢。
                 */
                assert telephonyManager != null;
                GsmCellLocation gsmCellLocation;
                gsmCellLocation = (GsmCellLocation) telephonyManager.getCellLocation();
                if (gsmCellLocation != null) {
                    // 基站id
                    baseStationId = gsmCellLocation.getCid();
                    // 网络id
                    int lac1 = gsmCellLocation.getLac();
                    // On GSM the location area code fills the lac slot.
                    networkId = lac1;
                }
            } else {
                Log.d("LocationUtils", "Unknown phone type.");
            }
        } else {
            Log.d("LocationUtils", "Location permission required.");
            // 基站id
            baseStationId = 0;
            // 网络id
            networkId = 0;
        }
        return String.format("%d,%d,%d,%d", mcc, mnc, networkId, baseStationId);       // mcc, mnc, lac, cellId

    }

    /**
     * Uses the last known fix when there is one. Otherwise it asks whichever of the network and
     * GPS providers are enabled, regardless of the provider argument, with callbacks on the main
     * looper. It then blocks the caller for up to 10000 ms.
     */
    private void updateLocation(String provider) {
        Location lastKnownLocation = locationManager.getLastKnownLocation(provider);
        if (lastKnownLocation != null) {
            this.longitude = lastKnownLocation.getLongitude();
            this.latitude = lastKnownLocation.getLatitude();
        } else {
            Log.d("LocationUtils", "Location is null, requestLocationUpdates");
            List<String> providers = locationManager.getProviders(true);
            if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, locationListener, Looper.getMainLooper());
                Log.d("LocationUtils", "requestLocationUpdates: Network");
            }
            if (providers.contains(LocationManager.GPS_PROVIDER)) {
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, locationListener, Looper.getMainLooper());
                Log.d("LocationUtils", "requestLocationUpdates: GPS");
            }
            //注意此处与定位监听器中并非同步，万一定位已经成功了，onLocationChanged已经notify过了，
            //那么到wait的时候就会一直卡死，所以要加超时时间
            synchronized (lock) {
                try {
                    // Returns when onLocationChanged notifies or after 10 s. On timeout the fields
                    // are unchanged, so the caller formats the old values. An interrupt is only
                    // printed, and the method returns the same way.
                    lock.wait(10000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
