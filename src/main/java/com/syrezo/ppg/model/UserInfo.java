package com.syrezo.ppg.model;

import android.content.ContentValues;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable; every field added must stay serializable.
 */
public final class UserInfo implements Serializable {
	private  int userId; 
	
	// uid:用户ID
	private int uid;

	private String nickname; // 昵称
	private String avatarTiny, avatarMedium, avatarLarge, avatarLargeCut; // 头像
																			
	private String description; // 个人简介
	private int gender; // 性别
	private int certifyType; // 认证类型
	private int platform; // 平台
	
	private  ArrayList bindPlatforms;   //绑定平台列表
	
	/**
	 * function：把数据属性信息，封装到ContentValues对象中
	 * @return
	 */
	public static ContentValues toContentValues(UserInfo userInfo) {
		ContentValues values = new ContentValues();
		// userId and uid go to separate columns.
		values.put("user_id", userInfo.userId);
		values.put("user_uid", userInfo.uid);
		// Null strings in these fields are stored as NULL.
		values.put("user_nickname", userInfo.nickname);
		values.put("user_gender", userInfo.gender);
		values.put("user_description", userInfo.description);
		values.put("user_avatar_tiny", userInfo.avatarTiny);
		values.put("user_avatar_medium", userInfo.avatarMedium);
		values.put("user_avatar_large_cut", userInfo.avatarLargeCut);
		values.put("user_avatar_large", userInfo.avatarLarge);
		values.put("user_platform", userInfo.platform);
		values.put("user_certify_type", userInfo.certifyType);
		// A null list leaves the column out entirely. Each element gets a trailing comma: [a, b]
		// gives "a,b,", an empty list gives "", and a null element appends "null".
		if (userInfo.bindPlatforms != null) {
			StringBuffer openPlatform = new StringBuffer();
			for (int i = 0; i < userInfo.bindPlatforms.size(); i++) {
				openPlatform.append(userInfo.bindPlatforms.get(i));
				openPlatform.append(",");
			}
			values.put("user_bind_platforms", openPlatform.toString());
		}
		return values;
	}
	

	/**
	 * @return the uid
	 */
	public final int getUid() {
		return uid;
	}

	/**
	 * @param userId
	 *            the userId to set
	 */
	public final void setUserId(int userId) {
		this.userId = userId;
	}

	/**
	 * @param nickname
	 *            the nickname to set
	 */
	public final void setNickname(String nickname) {
		this.nickname = nickname;
	}
	
	/**
	 * @param bindPlatforms
	 *            the bindPlatforms to set
	 */
	public final void setBindPlatforms(ArrayList bindPlatforms) {
		// Stored by reference; later changes to the list show in the next toContentValues.
		this.bindPlatforms = bindPlatforms;
	}
	

	/**
	 * @return the nickname
	 */
	public final String getNickname() {
		return nickname;
	}

	/**
	 * @param uid
	 *            the uid to set
	 */
	public final void setUid(int uid) {
		this.uid = uid;
	}

	/**
	 * @param description
	 *            the description to set
	 */
	public final void setDescription(String description) {
		this.description = description;
	}

	/**
	 * @return the description
	 */
	public final String getDescription() {
		return description;
	}

	/**
	 * @param gender
	 *            the gender to set
	 */
	public final void setGender(int gender) {
		this.gender = gender;
	}

	/**
	 * @param avatarTiny
	 *            the avatarTiny to set
	 */
	public final void setAvatarTiny(String avatarTiny) {
		this.avatarTiny = avatarTiny;
	}
	
	/**
	 * @return the avatarLargeCut
	 */
	public final String getAvatarLargeCut() {
		return avatarLargeCut;
	}

	/**
	 * @param platform
	 *            the platform to set
	 */
	public final void setPlatform(int platform) {
		this.platform = platform;
	}

	/**
	 * @param avatarMedium
	 *            the avatarMedium to set
	 */
	public final void setAvatarMedium(String avatarMedium) {
		this.avatarMedium = avatarMedium;
	}

	/**
	 * @return the platform
	 */
	public final int getPlatform() {
		return platform;
	}

	/**
	 * @param certifyType
	 *            the certifyType to set
	 */
	public final void setCertifyType(int certifyType) {
		this.certifyType = certifyType;
	}

	/**
	 * @param avatarLargeCut
	 *            the avatarLargeCut to set
	 */
	public final void setAvatarLargeCut(String avatarLargeCut) {
		this.avatarLargeCut = avatarLargeCut;
	}

	/**
	 * @return the certifyType
	 */
	public final int getCertifyType() {
		return certifyType;
	}

	/**
	 * @param avatarLarge
	 *            the avatarLarge to set
	 */
	public final void setAvatarLarge(String avatarLarge) {
		this.avatarLarge = avatarLarge;
	}

	/**
	 * @return the bindPlatforms
	 */
	public final ArrayList getBindPlatforms() {
		return bindPlatforms;
	}

}
