// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.MyLocationData): the user's position shown on the map.
package com.baidu.mapapi.map;

public class MyLocationData {
    final double latitude;
    final double longitude;

    MyLocationData(Builder builder) {
        this.latitude = builder.latitude;
        this.longitude = builder.longitude;
    }

    public static class Builder {
        private double latitude;
        private double longitude;

        /** Accuracy radius in metres; the stand-in map draws no accuracy circle. */
        public Builder accuracy(float accuracy) {
            return this;
        }

        /** Heading in degrees; the stand-in map draws no heading. */
        public Builder direction(float direction) {
            return this;
        }

        public Builder latitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder longitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public MyLocationData build() {
            return new MyLocationData(this);
        }
    }
}
