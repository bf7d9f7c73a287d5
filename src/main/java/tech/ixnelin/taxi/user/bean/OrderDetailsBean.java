/*
 * Order detail response split into two parts under data. assessment holds comment content, a list
 * of label strings and a star value. order holds driver, trip and payment fields. Every value in
 * both parts is a string, so star and level_star need parsing before numeric use; CurrentOrderBean
 * holds level_star as a double instead.
 */
package tech.ixnelin.taxi.user.bean;

import tech.ixnelin.taxi.user.bean.base.BaseBean;

import java.util.List;

public class OrderDetailsBean extends BaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private AssessmentBean assessment;
        private OrderBean order;

        public AssessmentBean getAssessment() { return assessment; }
        public OrderBean getOrder() { return order; }

        public static class AssessmentBean {
            private String content;
            /**
             * An unassigned list stays null rather than empty, so code reading labels has to check
             * for null before iterating.
             */
            private List<String> label;
            private String star;

            public String getContent() { return content; }
            public List<String> getLabel() { return label; }
            public String getStar() { return star; }
        }

        public static class OrderBean {
            /**
             * Fourteen string fields with getters only; nickname and realname are kept as separate
             * values.
             */
            private String avatar, car_model, count_finish, departure, departure_time, destination, id, level_star, nickname, number, order_amount, realname, status, tel;

            public String getAvatar() { return avatar; }
            public String getCar_model() { return car_model; }
            public String getCount_finish() { return count_finish; }
            public String getDeparture() { return departure; }
            public String getDeparture_time() { return departure_time; }
            public String getDestination() { return destination; }
            public String getId() { return id; }
            public String getLevel_star() { return level_star; }
            public String getNickname() { return nickname; }
            public String getNumber() { return number; }
            public String getOrder_amount() { return order_amount; }
            public String getRealname() { return realname; }
            public String getStatus() { return status; }
            public String getTel() { return tel; }
        }
    }
}
