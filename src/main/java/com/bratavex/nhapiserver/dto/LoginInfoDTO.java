/*
 * Carries a user's ID, name and userType together with sixteen int fields, s1r through s8w, each
 * exposed by a plain getter and setter. equals, hashCode and toString each cover all nineteen
 * fields, so two instances are equal only when every value matches. Changing any field after an
 * instance is put in a hash-based collection changes its hash code, and the collection can then
 * fail to find it.
 */
package com.bratavex.nhapiserver.dto;

import lombok.Data;

// 로그인 사용자 정보 DTO

@Data
public class LoginInfoDTO {
    /**
     * Fields are package-private, so code in the same package can set them without the setters,
     * and nothing here checks their values or ranges.
     */
    String userID;
    String userName;
    int userType;
    /**
     * The sixteen s-fields come in r and w pairs numbered 1 to 8. Throughout the class, each pair
     * is read, set, compared, hashed and printed in the same order: 1 to 8, r before w.
     */
    int s1r;
    int s1w;
    int s2r;
    int s2w;
    int s3r;
    int s3w;
    int s4r;
    int s4w;
    int s5r;
    int s5w;
    int s6r;
    int s6w;
    int s7r;
    int s7w;
    int s8r;
    int s8w;

    public String getUserID() {
        return userID;
    }

    public String getUserName() {
        return userName;
    }

    public int getUserType() {
        return userType;
    }

    public int getS1r() {
        return s1r;
    }

    public int getS1w() {
        return s1w;
    }

    public int getS2r() {
        return s2r;
    }

    public int getS2w() {
        return s2w;
    }

    public int getS3r() {
        return s3r;
    }

    public int getS3w() {
        return s3w;
    }

    public int getS4r() {
        return s4r;
    }

    public int getS4w() {
        return s4w;
    }

    public int getS5r() {
        return s5r;
    }

    public int getS5w() {
        return s5w;
    }

    public int getS6r() {
        return s6r;
    }

    public int getS6w() {
        return s6w;
    }

    public int getS7r() {
        return s7r;
    }

    public int getS7w() {
        return s7w;
    }

    public int getS8r() {
        return s8r;
    }

    public int getS8w() {
        return s8w;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setS1r(int s1r) {
        this.s1r = s1r;
    }

    public void setS1w(int s1w) {
        this.s1w = s1w;
    }

    public void setS2r(int s2r) {
        this.s2r = s2r;
    }

    public void setS2w(int s2w) {
        this.s2w = s2w;
    }

    public void setS3r(int s3r) {
        this.s3r = s3r;
    }

    public void setS3w(int s3w) {
        this.s3w = s3w;
    }

    public void setS4r(int s4r) {
        this.s4r = s4r;
    }

    public void setS4w(int s4w) {
        this.s4w = s4w;
    }

    public void setS5r(int s5r) {
        this.s5r = s5r;
    }

    public void setS5w(int s5w) {
        this.s5w = s5w;
    }

    public void setS6r(int s6r) {
        this.s6r = s6r;
    }

    public void setS6w(int s6w) {
        this.s6w = s6w;
    }

    public void setS7r(int s7r) {
        this.s7r = s7r;
    }

    public void setS7w(int s7w) {
        this.s7w = s7w;
    }

    public void setS8r(int s8r) {
        this.s8r = s8r;
    }

    public void setS8w(int s8w) {
        this.s8w = s8w;
    }

    /**
     * Compares the int fields first and the two strings last, returning false at the first
     * mismatch. A null userID or userName matches only another null.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof LoginInfoDTO)) return false;
        final LoginInfoDTO other = (LoginInfoDTO) o;
        // Both sides must accept each other through canEqual, which keeps equality symmetric if a
        // subclass overrides canEqual.
        if (!other.canEqual((Object) this)) return false;
        if (this.getUserType() != other.getUserType()) return false;
        if (this.getS1r() != other.getS1r()) return false;
        if (this.getS1w() != other.getS1w()) return false;
        if (this.getS2r() != other.getS2r()) return false;
        if (this.getS2w() != other.getS2w()) return false;
        if (this.getS3r() != other.getS3r()) return false;
        if (this.getS3w() != other.getS3w()) return false;
        if (this.getS4r() != other.getS4r()) return false;
        if (this.getS4w() != other.getS4w()) return false;
        if (this.getS5r() != other.getS5r()) return false;
        if (this.getS5w() != other.getS5w()) return false;
        if (this.getS6r() != other.getS6r()) return false;
        if (this.getS6w() != other.getS6w()) return false;
        if (this.getS7r() != other.getS7r()) return false;
        if (this.getS7w() != other.getS7w()) return false;
        if (this.getS8r() != other.getS8r()) return false;
        if (this.getS8w() != other.getS8w()) return false;
        final Object this$userID = this.getUserID();
        final Object other$userID = other.getUserID();
        if (this$userID == null ? other$userID != null : !this$userID.equals(other$userID)) return false;
        final Object this$userName = this.getUserName();
        final Object other$userName = other.getUserName();
        if (this$userName == null ? other$userName != null : !this$userName.equals(other$userName)) return false;
        return true;
    }

    /**
     * Returns true for any LoginInfoDTO, including subclasses, so the check in equals passes
     * unless a subclass narrows it.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof LoginInfoDTO;
    }

    /**
     * Starts at 1 and, for each field in turn, multiplies by 59 and adds that field's value,
     * letting int overflow wrap around silently. For example, userType 2 followed by s1r 3 gives
     * (1*59+2)*59+3 = 3602 after two steps.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getUserType();
        result = result * PRIME + this.getS1r();
        result = result * PRIME + this.getS1w();
        result = result * PRIME + this.getS2r();
        result = result * PRIME + this.getS2w();
        result = result * PRIME + this.getS3r();
        result = result * PRIME + this.getS3w();
        result = result * PRIME + this.getS4r();
        result = result * PRIME + this.getS4w();
        result = result * PRIME + this.getS5r();
        result = result * PRIME + this.getS5w();
        result = result * PRIME + this.getS6r();
        result = result * PRIME + this.getS6w();
        result = result * PRIME + this.getS7r();
        result = result * PRIME + this.getS7w();
        result = result * PRIME + this.getS8r();
        result = result * PRIME + this.getS8w();
        final Object $userID = this.getUserID();
        // Each null string adds the fixed value 43 in place of its hash, so a null ID and a null
        // name still shift the result.
        result = result * PRIME + ($userID == null ? 43 : $userID.hashCode());
        final Object $userName = this.getUserName();
        result = result * PRIME + ($userName == null ? 43 : $userName.hashCode());
        return result;
    }

    /**
     * The string holds userID and userName along with all sixteen s-fields, so anything that logs
     * this object records those values as well.
     */
    public String toString() {
        return "LoginInfoDTO(userID=" + this.getUserID() + ", userName=" + this.getUserName() + ", userType=" + this.getUserType() + ", s1r=" + this.getS1r() + ", s1w=" + this.getS1w() + ", s2r=" + this.getS2r() + ", s2w=" + this.getS2w() + ", s3r=" + this.getS3r() + ", s3w=" + this.getS3w() + ", s4r=" + this.getS4r() + ", s4w=" + this.getS4w() + ", s5r=" + this.getS5r() + ", s5w=" + this.getS5w() + ", s6r=" + this.getS6r() + ", s6w=" + this.getS6w() + ", s7r=" + this.getS7r() + ", s7w=" + this.getS7w() + ", s8r=" + this.getS8r() + ", s8w=" + this.getS8w() + ")";
    }
}
