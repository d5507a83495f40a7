package com.naver.linewebtoon.setting.task;

import java.util.List;

/**
 * Three mission groups, each a plain list that stays null when its key is missing.
 */
public class Mission {

  public List<NormalMission> first;
  public List<DailyMission> daily;
  /**
   * Sign-in card entries, one per day, carrying the mission id and whether it is done.
   */
  public List<SignCardDaily> signIn;

  public static class NormalMission {
    public int taskId;
    public String taskType;
    public String name;
    public int award;
    public float progress;
    public int frequency;
    public boolean finished;
  }

  /**
   * Same fields as NormalMission plus mode, so the two types cannot share one list.
   */
  public static class DailyMission {
    public int taskId;
    public String taskType;
    public String name;
    public int award;
    public float progress;
    public int frequency;
    public boolean finished;
    public String mode;
  }


  public static class SignCardDaily {
    /** 任务id */
    public int missionId;
    public int day;
    /** 是否已完成 */
    public boolean finished;
    public long signInDate;
    public int award;
  }

}
