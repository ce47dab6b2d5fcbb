/*
 * Persists the player's progress and settings as ints and booleans in one private
 * SharedPreferences file, behind an eagerly built singleton. Each getter reads straight from the
 * preferences with a fixed default. Each setter writes one key with apply(), which updates the
 * in-memory values at once and saves to disk in the background, so a read right after a write sees
 * the new value. init must run before any getter or setter, since prefs is null until then.
 */
package com.norlelin.heroesattack.extras;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The player's saved data, kept in the SharedPreferences file "userData". Indexed values are
 * stored under the key followed by the index (e.g. "missions0"). GameActivity binds it to its
 * context on every start.
 */
public class UserData
{
	/**
	 * Created when the class loads; init later binds it to a context.
	 */
	private static final UserData INSTANCE = new UserData();
	private SharedPreferences prefs;

	public static UserData getInstance() { return INSTANCE; }

	/**
	 * MODE_PRIVATE limits the file to this app. Each call replaces prefs with the handle for the
	 * new context, but the file is the same.
	 */
	public void init(Context context) { prefs = context.getSharedPreferences("userData", Context.MODE_PRIVATE); }

	private int getInt(String key, int defaultValue) { return prefs.getInt(key, defaultValue); }
	/**
	 * Every setter opens and applies its own editor, so setting several values saves each one
	 * separately.
	 */
	private void setInt(String key, int value) { prefs.edit().putInt(key, value).apply(); }
	/**
	 * A missing boolean key reads as false, so every flag below starts out off.
	 */
	private boolean getBoolean(String key) { return prefs.getBoolean(key, false); }
	private void setBoolean(String key, boolean value) { prefs.edit().putBoolean(key, value).apply(); }

	// 0 until the intro has seeded a first run.
	public int getInfo() { return getInt("info", 0); }
	public void setInfo(int value) { setInt("info", value); }
	public int getTotalPlayedCount() { return getInt("totalPlayedCount", 0); }
	public void setTotalPlayedCount(int value) { setInt("totalPlayedCount", value); }
	// Where the menu is entered from: 3 the intro, 0 results home/back, 2 results shop.
	public int getComeFrom() { return getInt("comeFrom", 0); }
	public void setComeFrom(int value) { setInt("comeFrom", value); }
	public int getPlayedCount() { return getInt("playedCount", 0); }
	public void setPlayedCount(int value) { setInt("playedCount", value); }
	public int getWorld() { return getInt("world", 0); }
	public void setWorld(int value) { setInt("world", value); }
	/**
	 * Stage and level start at 1, while the other counters here start at 0.
	 */
	public int getStage() { return getInt("stage", 1); }
	public void setStage(int value) { setInt("stage", value); }
	public int getLevel() { return getInt("level", 1); }
	public void setLevel(int value) { setInt("level", value); }
	public int getTotalCoin() { return getInt("totalCoin", 0); }
	public void setTotalCoin(int value) { setInt("totalCoin", value); }
	public int getHighScore() { return getInt("highScore", 0); }
	public void setHighScore(int value) { setInt("highScore", value); }
	// A full tank on a first run.
	public int getFuel() { return getInt("fuel", 100); }
	public void setFuel(int value) { setInt("fuel", value); }
	public int getVideoAd2() { return getInt("videoAd2", 0); }
	public void setVideoAd2(int value) { setInt("videoAd2", value); }

	/**
	 * Indexes are not range-checked: any int forms a key, so world 3 reads "highScores3" and -1
	 * reads "highScores-1".
	 */
	public int getHighScores(int world) { return getInt("highScores" + world, 0); }
	public void setHighScores(int world, int value) { setInt("highScores" + world, value); }
	public boolean getMissions(int index) { return getBoolean("missions" + index); }
	public void setMissions(int index, boolean value) { setBoolean("missions" + index, value); }
	/**
	 * The key text is what saved data is stored under; changing it would make every stored slot
	 * read as 0.
	 */
	public int getActiveMissons(int slot) { return getInt("activeMissons" + slot, 0); }
	public void setActiveMissons(int slot, int id) { setInt("activeMissons" + slot, id); }
	public int getCountOfMissions(int index) { return getInt("countOfMissions" + index, 0); }
	public void setCountOfMissions(int index, int value) { setInt("countOfMissions" + index, value); }
	public int getPowerUps(int index) { return getInt("powerUps" + index, 0); }
	public void setPowerUps(int index, int value) { setInt("powerUps" + index, value); }
	public int getShopShipCases(int index) { return getInt("shopShipCases" + index, 0); }
	public void setShopShipCases(int index, int value) { setInt("shopShipCases" + index, value); }
	public int getShopMissileCases(int index) { return getInt("shopMissileCases" + index, 0); }
	public void setShopMissileCases(int index, int value) { setInt("shopMissileCases" + index, value); }
	public int getShopBulletCases(int index) { return getInt("shopBulletCases" + index, 0); }
	public void setShopBulletCases(int index, int value) { setInt("shopBulletCases" + index, value); }
	public boolean getLikes(int index) { return getBoolean("likes" + index); }
	public void setLikes(int index, boolean value) { setBoolean("likes" + index, value); }
	/**
	 * The key prefix is "concepts", not the method's name.
	 */
	public int getConceptsOfGamesceneConceptAndGrass(int index) { return getInt("concepts" + index, 0); }
	public void setConceptsOfGamesceneConceptAndGrass(int index, int value) { setInt("concepts" + index, value); }

	public boolean isCollectedBullet() { return getBoolean("collectedBullet"); }
	public void setCollectedBullet(boolean value) { setBoolean("collectedBullet", value); }
	public boolean isLangTr() { return getBoolean("langTr"); }
	public void setLangTr(boolean value) { setBoolean("langTr", value); }
	public boolean isSoundMuted() { return getBoolean("soundMuted"); }
	/**
	 * Nothing is muted in the engine; callers check this flag before each play, as
	 * EnemyShipExplosion and the menu buttons do.
	 */
	public void setSoundMuted(boolean value) { setBoolean("soundMuted", value); }
	public boolean isMusicMuted() { return getBoolean("musicMuted"); }
	public void setMusicMuted(boolean value) { setBoolean("musicMuted", value); }
	public boolean isGraphicLow() { return getBoolean("graphicLow"); }
	public void setGraphicLow(boolean value) { setBoolean("graphicLow", value); }
	/**
	 * Set by the successful remove-ads purchase. The menu reads it before showing an interstitial.
	 */
	public boolean isNoAds() { return getBoolean("noAds"); }
	public void setNoAds(boolean value) { setBoolean("noAds", value); }
}
