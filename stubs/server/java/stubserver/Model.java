// Stand-in server's state (part of the stand-in for the app's backend): the shapes of stubserver/seed.json, filled by Gson.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

class Model {
    static class Seed {
        Config config;
        List<BeanPrice> bean_prices;
        List<Province> provinces;
        List<Brand> brands;
        List<User> users;
        List<Car> cars;
        List<WantBuy> wantbuys;
        List<NewsItem> news;
        List<AdItem> ads;
        List<Notice> notices = new ArrayList<>();
        List<BeanRecord> bean_records = new ArrayList<>();
    }

    static class Config {
        String default_img, default_search;
        int most_release, sell_price, buy_price, invite_bean;
        List<String> buy_require, complain_tag, lower_reason, sell_require;
    }

    /** Sent as is: the app's BeansPrice {num, price}. */
    static class BeanPrice {
        int num;
        String price;
    }

    static class Province {
        int id;
        String name;
        List<City> cities;
    }

    static class City {
        int id;
        String name, letter;
    }

    static class Brand {
        int id;
        String name, letter, img;
        boolean hot;
        List<Group> groups;
    }

    /** A maker under a brand: the app's CarSeries header. */
    static class Group {
        int id;
        String name;
        List<Series> series;
    }

    static class Series {
        int id;
        String name;
        List<String> displacements;
        List<Type> types;
        transient Brand brand;
    }

    /** A year model (CarYearType). */
    static class Type {
        int id, year;
        String name;
        double guide_price;
        transient Series series;
    }

    static class User {
        int id, beans, invited;
        String phone, nickname, portrait;
        double money;
        transient Set<Integer> collections = new LinkedHashSet<>();
    }

    static class Car {
        int id, user, type, location_city, ascription_city, status, detection, views;
        double mileage, price;
        String buy_time, colour, gearbox, transfer, nature, desc, create_time, reason;
        List<String> album = new ArrayList<>();
    }

    static class WantBuy {
        int id, user, series, city, status, views;
        double min_price, max_price;
        String age, colour, gearbox, displacement, desc, create_time, reason;
    }

    static class NewsItem {
        int id, views;
        String title, img, body, create_time;
    }

    static class AdItem {
        int id, position, type;
        String img, value;
    }

    static class Notice {
        int id, user, is_read;
        String title, body, create_time;
    }

    static class BeanRecord {
        int user;
        String desc, num, create_time;
    }

    static class Purchase {
        int id, user, type, item;
        String create_time;
        boolean complained;
    }

    static class Order {
        int user, pay_type;
        String order_no, money, what;
        boolean paid;
    }
}
