package com.naver.linewebtoon.home.find.model.bean;

import java.util.Objects;

/**
 * Pairs a benefit item with a recommendation source so exposures can be de-duplicated in
 * hash-based collections.
 */
public class BenefitExposureBean {
    private BenefitItemBean benefitItemBean;
    private String recommendWay;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BenefitExposureBean that = (BenefitExposureBean) o;
        // Equality uses the item's title rather than the item itself, so two items sharing a title
        // and source count as the same exposure.
        return Objects.equals(benefitItemBean.getTitle(), that.benefitItemBean.getTitle()) &&
                Objects.equals(recommendWay, that.recommendWay);
    }

    public BenefitExposureBean(BenefitItemBean benefitItemBean, String recommendWay) {
        this.benefitItemBean = benefitItemBean;
        this.recommendWay = recommendWay;
    }

    public BenefitItemBean getBenefitItemBean() {
        return benefitItemBean;
    }

    public String getRecommendWay() {
        return recommendWay;
    }

    @Override
    public int hashCode() {
        // Hashes the same fields equals compares, keeping the two consistent; it also throws when
        // the item is null.
        return Objects.hash(benefitItemBean.getTitle(), recommendWay);
    }

    public void setBenefitItemBean(BenefitItemBean benefitItemBean) {
        this.benefitItemBean = benefitItemBean;
    }

    public void setRecommendWay(String recommendWay) {
        this.recommendWay = recommendWay;
    }

    public BenefitExposureBean() {
    }
}
