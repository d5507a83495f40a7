package com.naver.linewebtoon.cn.recommend.model;

/**
 * Holds only the genre flags; sex and age range set on the Builder are not copied here but go to
 * GenderClass and AgeClass.
 */
public class UserInfoCollectionBean implements UserCollectInterface {

    private boolean is_love;
    private boolean is_boy;
    private boolean is_ancientChinese;
    private boolean is_fantasy;
    private boolean is_comedy;
    private boolean is_campus;
    private boolean is_metropolis;
    private boolean is_healing;
    private boolean is_suspense;
    private boolean is_inspirational;
    private boolean is_filmAdptation;
    private boolean is_termination;

    public UserInfoCollectionBean(Builder builder) {
        this.is_love = builder.is_love;
        this.is_boy = builder.is_boy;
        // The Builder field is spelled is_ancientchinese while this field is is_ancientChinese;
        // both hold the same value.
        this.is_ancientChinese = builder.is_ancientchinese;
        this.is_fantasy = builder.is_fantasy;
        this.is_comedy = builder.is_comedy;
        this.is_campus = builder.is_campus;
        this.is_metropolis = builder.is_metropolis;
        this.is_healing = builder.is_healing;
        this.is_suspense = builder.is_suspense;
        this.is_inspirational = builder.is_inspirational;
        this.is_filmAdptation = builder.is_filmAdptation;
        this.is_termination = builder.is_termination;
    }

    /**
     * One Builder can produce three objects: build gives genre flags, buildAge gives the age
     * range, and buildGender gives the sex preference. Unset flags default to false and unset
     * strings to null.
     */
    public static class Builder {
        private boolean is_love;
        private boolean is_boy;
        private boolean is_ancientchinese;
        private boolean is_fantasy;
        private boolean is_comedy;
        private boolean is_campus;
        private boolean is_metropolis;
        private boolean is_healing;
        private boolean is_suspense;
        private boolean is_inspirational;
        private boolean is_filmAdptation;
        private boolean is_termination;

        private String Preference_sex;
        private String preference_age_range;

        public Builder() {
        }

        public Builder is_love(boolean is_love) {
            this.is_love = is_love;
            return this;
        }

        public Builder is_boy(boolean is_boy) {
            this.is_boy = is_boy;
            return this;
        }

        public Builder is_ancientchinese(boolean is_ancientchinese) {
            this.is_ancientchinese = is_ancientchinese;
            return this;
        }

        public Builder is_fantasy(boolean is_fantasy) {
            this.is_fantasy = is_fantasy;
            return this;
        }

        public Builder is_comedy(boolean is_comedy) {
            this.is_comedy = is_comedy;
            return this;
        }

        public Builder is_campus(boolean is_campus) {
            this.is_campus = is_campus;
            return this;
        }

        public Builder is_metropolis(boolean is_metropolis) {
            this.is_metropolis = is_metropolis;
            return this;
        }

        public Builder is_healing(boolean is_healing) {
            this.is_healing = is_healing;
            return this;
        }

        public Builder is_suspense(boolean is_suspense) {
            this.is_suspense = is_suspense;
            return this;
        }

        public Builder is_inspirational(boolean is_inspirational) {
            this.is_inspirational = is_inspirational;
            return this;
        }

        public Builder is_filmAdptation(boolean is_filmAdptation) {
            this.is_filmAdptation = is_filmAdptation;
            return this;
        }

        public Builder is_termination(boolean is_termination) {
            this.is_termination = is_termination;
            return this;
        }

        public Builder preference_sex(String preference_sex) {
            this.Preference_sex = preference_sex;
            return this;
        }

        public Builder preference_age_range(String preference_age_range) {
            this.preference_age_range = preference_age_range;
            return this;
        }

        public UserInfoCollectionBean build() {
            return new UserInfoCollectionBean(this);
        }

        public AgeClass buildAge() {
            return new AgeClass(this);
        }

        public GenderClass buildGender() {
            return new GenderClass(this);
        }

    }

    public static class AgeClass implements UserCollectInterface {
        /**
         * The empty-string default is overwritten in the constructor, so this field becomes null
         * when the builder never set an age range.
         */
        private String preference_age_range = "";

        public AgeClass(Builder builder) {
            this.preference_age_range = builder.preference_age_range;
        }
    }

    public static class GenderClass implements UserCollectInterface {
        /**
         * Like AgeClass, the field is null when preference_sex was never called on the builder.
         */
        private String Preference_sex = "";

        public GenderClass(Builder builder) {
            this.Preference_sex = builder.Preference_sex;
        }
    }

}
