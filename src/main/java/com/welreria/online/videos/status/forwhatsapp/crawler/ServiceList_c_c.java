package com.welreria.online.videos.status.forwhatsapp.crawler;

/**
 * The streaming services the app can search. A service's id is its index here.
 */
public class ServiceList_c_c {
    private static final YoutubeService_c_c[] services = {new YoutubeService_c_c()};

    public static YoutubeService_c_c getService(int serviceId) {
        return services[serviceId];
    }

    /**
     * Returns -1 when no service has that name.
     */
    public static int getIdOfService(String serviceName) {
        for (int i = 0; i < services.length; i++) {
            if (services[i].getServiceName().equals(serviceName)) {
                return i;
            }
        }
        return -1;
    }
}
