/*
 * Downloads an area table and indexes it into static maps of provinces, cities and districts,
 * linked by their numeric codes. The singleton's constructor starts the request, and
 * initLocateJson fills the maps when the response arrives. A failed request clears the instance.
 * Lookups read the static maps directly, so they find nothing until parsing has run.
 */
package com.velnorel.blueberry.utils;

import com.squareup.okhttp.Request;
import com.velnorel.blueberry.net.HttpManager;
import com.velnorel.blueberry.net.OkHttpClientManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 省市地址json解析
 * 
 */
public class LocationUtil {
	/**
	 * Holds the same province objects as mapPro, sorted by id once parsing ends.
	 */
	public static List<LocationProvince> provinceList = new ArrayList<LocationProvince>();
	/**
	 * Keyed by code/10000, so code 110000 is stored under 11.
	 */
	public static Map<Integer,LocationProvince> mapPro = new HashMap<Integer,LocationProvince>();
	/**
	 * Keyed by code/100, so 110100 is stored under 1101; a placeholder city for province 11 gets
	 * key 1100.
	 */
	public static Map<Integer,LocationCity> mapCity = new HashMap<Integer,LocationCity>();
	/**
	 * Keyed by the full district code, such as 110101.
	 */
	public static Map<Integer,LocationDistrict> mapDis = new HashMap<Integer,LocationDistrict>();
	private static LocationUtil locationUtil = null;
	private JSONObject jsonLocate;
	/**
	 * Also creates the comparator that getProvince sorts with.
	 */
	public static LocationUtil getInstance()
	{
		if( locationUtil == null)
		{
			locationUtil = new LocationUtil();
		}
		if(chineseComparator == null){
			chineseComparator = new ChineseComparator();
		}
		return  locationUtil;
	}
	
	private LocationUtil()
	{
		// The request is asynchronous, so the constructor returns before any map is filled.
		OkHttpClientManager.doGet(HttpManager.Get_Addr,"", new OkHttpClientManager.ResultCallback<String>() {
			@Override
			public void onError(Request request, Exception e) {
				// A failed download is tried again by the next getInstance.
				locationUtil = null;
			}

			@Override
			public void onResponse(String response) {
				initLocateJson(response);
			}
		});
	}
	public void initLocateJson(String strJson)
	{
		try
		{
			// Expects a top-level "area" object mapping code strings to names.
			jsonLocate = new JSONObject(strJson).getJSONObject("area");
			Iterator iter = jsonLocate.keys();
			while (iter.hasNext())
			{
				String key = iter.next().toString();
				Integer id = Integer.valueOf(key);
				String name = jsonLocate.getString(key);
				// Codes are classified by trailing zeros: 110000 is a province (key 11), 110100 a
				// city (key 1101), and 110101 a district (key 110101).
				if (id % 10000 == 0)
				{
					LocationProvince province = new LocationProvince();
                    province.provinceId = id / 10000;
					province.provinceName = name;
                    mapPro.put(province.provinceId,province);
					provinceList.add(province);
				}
				else if(id % 100 == 0)
				{
					LocationCity city = new LocationCity();
                    city.cityId = id / 100;
					city.cityName = name;
                    mapCity.put(city.cityId, city);
				}
				else{
					LocationDistrict district = new LocationDistrict();
                    district.districtId = id;
					district.districtName = name;
                    mapDis.put(district.districtId,district);
				}
			}
			
			// City key 1101 attaches to province key 11 by dropping its last two digits.
			for (Integer i : mapCity.keySet()) {
				LocationCity city = mapCity.get(i);
				Integer prov = (i - (i % 100))/100;
				LocationProvince p = mapPro.get(prov);
				p.cityList.add(city);
			}
			
			// District 110101 attaches to city key 1101 the same way, so all cities must be
			// indexed before this loop.
			for (Integer i : mapDis.keySet()) {
				LocationDistrict dis = mapDis.get(i);
				Integer city = (i - (i % 100))/100;
				LocationCity c = mapCity.get(city);
				c.districtList.add(dis);
			}
			
			// A province with no cities, such as key 11, gets one city named after itself with key
			// 1100, so every province offers a city.
			for (Integer i : mapPro.keySet()) {
				LocationProvince pro = mapPro.get(i);
				if(pro.cityList.isEmpty())
				{
					LocationCity city = new LocationCity();
					city.cityId = i*100;
					city.cityName = pro.provinceName;
					pro.cityList.add(city);
                    mapCity.put(city.cityId,city);
				}
				else
				{
					// Cities are ordered by key because the map iteration that added them has no
					// order.
					Collections.sort(pro.cityList, new Comparator<LocationCity>() {
			            @Override
			            public int compare(LocationCity arg0, LocationCity arg1) {
			                return arg0.cityId.compareTo(arg1.cityId);
			            }
			        });
				}
			}
			
			// Runs after the province pass, so the placeholder cities it added also receive a
			// placeholder district; city 1100 gets district 110000.
			for (Integer i : mapCity.keySet()) {
				LocationCity city = mapCity.get(i);
				if(city.districtList.isEmpty())
				{
					LocationDistrict dis = new LocationDistrict();
                    dis.districtId = i * 100;
					dis.districtName = city.cityName;
					city.districtList.add(dis);
                    mapDis.put(dis.districtId,dis);
				}
				else
				{
					Collections.sort(city.districtList, new Comparator<LocationDistrict>() {
			            @Override
			            public int compare(LocationDistrict arg0, LocationDistrict arg1) {
			                return arg0.districtId.compareTo(arg1.districtId);
			            }
			        });
				}
			}
			// provinceList was filled in key iteration order, so it is sorted by id here.
			Collections.sort(provinceList, new Comparator<LocationProvince>() {
				@Override
				public int compare(LocationProvince arg0, LocationProvince arg1) {
					return arg0.provinceId.compareTo(arg1.provinceId);
				}
			});
		}catch(JSONException e)
		{
			// A JSON error leaves in the maps whatever was indexed before it.
			e.printStackTrace();
		}
	}
	
	/**
	 * An inner class, so each instance keeps a reference to the LocationUtil that built it;
	 * toString gives the name that getProvince collects.
	 */
	public class LocationProvince {
		public Integer provinceId;
		public String provinceName;
		public List<LocationCity> cityList = new ArrayList<LocationCity>();

        @Override
        public String toString() {
            return this.provinceName;
        }
    }
	public class LocationCity {
		public Integer cityId;
		public String cityName;
		public List<LocationDistrict> districtList = new ArrayList<LocationDistrict>();

        @Override
        public String toString() {
            return this.cityName;
        }
	}
	public class LocationDistrict {
		public Integer districtId;
		public String districtName;

        @Override
        public String toString() {
            return this.districtName;
        }
	}

    /**
     * Gathers province names from mapPro and sorts them with the comparator. The list from
     * Arrays.asList is fixed-size: callers can't add or remove.
     */
    public List<String> getProvince() {
        Object addrObjects[] = mapPro.values().toArray();
        String[] strAddrs = new String[addrObjects.length];
        for (int i = 0; i < addrObjects.length; i++) {
            strAddrs[i] = addrObjects[i].toString();
        }

        List<String> proList= Arrays.asList(strAddrs);
        Collections.sort(proList,chineseComparator);


        return proList;
    }

    private static ChineseComparator chineseComparator;
    /**
     * Takes the province key (code/10000, such as 11), not the full code.
     */
    public List<LocationCity> getCitys(Integer provId) {
        return mapPro.get(provId).cityList;
    }

    /**
     * Takes the city key (code/100, such as 1101).
     */
    public List<LocationDistrict> getDiss(Integer cityId) {
        return mapCity.get(cityId).districtList;
    }

    /**
     * Builds "province city district" from a full district code. For 110101 it looks up city 1101
     * and province 11, skipping any level not found. An unknown code returns "".
     */
    public static String getAddrStr(Integer disId){
        LocationDistrict dis = mapDis.get(disId);
        String location ="";
        if(dis == null)
            return "";
        else {
            location=dis.districtName;

            LocationCity city = mapCity.get((disId - (disId % 100)) / 100);
            if (city != null) {
                location = city.cityName + " " + location;
            }
            LocationProvince province = mapPro.get((disId - (disId % 10000)) / 10000);
            if (province != null) {
                location = province.provinceName + " " + location;
            }
            return location;
        }
    }
}
