/*
 * Response bean for one car's details, nested as data.car. Every field, such as brand, model,
 * colour, price, seat and rating, is kept as the string the server sends.
 */
package tech.ixnelin.taxi.user.ui.bus.bean;

import tech.ixnelin.taxi.user.bean.base.BaseBean;

public class BusDetailsBean extends BaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private CarBean car;

        public CarBean getCar() { return car; }

        public static class CarBean {
            /**
             * Numeric-looking values such as price, seat, count_praise and level_star are strings,
             * so callers parse them. The images field is one string, not a list.
             */
            private String brand, car_model, color, coty, count_praise, describe, driver_num, images, level_star, price, seat;

            public String getBrand() { return brand; }
            public String getCar_model() { return car_model; }
            public String getColor() { return color; }
            public String getCoty() { return coty; }
            public String getCount_praise() { return count_praise; }
            public String getDescribe() { return describe; }
            public String getDriver_num() { return driver_num; }
            public String getImages() { return images; }
            public String getLevel_star() { return level_star; }
            public String getPrice() { return price; }
            public String getSeat() { return seat; }
        }
    }
}
