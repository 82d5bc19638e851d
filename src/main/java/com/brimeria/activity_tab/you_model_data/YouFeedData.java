/*
 * Gathers the values of one feed entry into one object: activity text and image, uplift, medal,
 * level, stage and zone strings, point and streak counters, and seven lists of related items.
 * Everything is passed through a single constructor whose 39 parameters follow the field
 * declaration order. The getters and setters only read and write fields, computing nothing. List
 * fields keep the exact list objects passed in, so they are shared with whoever built the
 * instance.
 */
package com.brimeria.activity_tab.you_model_data;

import java.util.ArrayList;

public class YouFeedData {

    /**
     * All fields are package-private, so code in this package can change them directly, bypassing
     * the setters.
     */
    String activityId;
    String verb;
    String activityText;
    String activityImage;
    String activityTime;
    /**
     * Number-like values such as upliftScore, mintCount, level, stage, stage_total_Score and
     * level_total_score are held as strings. Any arithmetic needs parsing first, and
     * Integer.parseInt throws NumberFormatException on null or non-numeric text.
     */
    String upliftScore;
    String upliftType;
    String medalType;
    String mintCount;
    String level;
    String stage;
    String stage_Name;
    String stage_total_Score;
    String level_total_score;
    String stagebannerurl;
    /**
     * zone_color, current_zone and stagebannerurl are stored as plain strings, with no check on
     * their format.
     */
    String zone_color;
    String highlightText;
    String current_zone;
    String point_action;
    String mintDescription;
    String mintThumbImage;
    String type;
    /**
     * These counters are primitive ints, so 0 cannot be told apart from a missing value. isRead
     * and isVideo are int flags rather than booleans.
     */
    int activityCount;
    int isRead;
    /**
     * totalPoint is stored on its own and is not computed from totalIndirectPoint and
     * totalDirectPoint. For example, passing 3 and 4 with a totalPoint of 0 keeps 0, and setting
     * either part later leaves totalPoint unchanged.
     */
    int totalIndirectPoint;
    int totalDirectPoint;
    int totalPoint;
    int streakDay;
    int isVideo;
    int mintId;
    /**
     * Unlike the int flags above, is_showroom_member is a String, so a membership check is a
     * string comparison.
     */
    String is_showroom_member;
    /**
     * The lists store whatever reference is passed, including null. They are not copied, so later
     * changes to the caller's list appear here, and each getter returns that same list.
     */
    ArrayList<AtMentionedUser> atMentionedUsers;
    ArrayList<DirectPoint> directPoints;
    ArrayList<IndirectPoint> indirectPoints;
    ArrayList<Reciever> recievers;
    /**
     * showrooms holds Showroom objects and starMentionedShowrooms holds StarMentionedShowroom
     * objects, both defined in this package.
     */
    ArrayList<Showroom> showrooms;
    ArrayList<StarMentionedShowroom> starMentionedShowrooms;
    ArrayList<User> users;
    /**
     * reportId is the only field after the lists and is the last constructor argument.
     */
    int reportId;

    /**
     * The first 22 parameters are Strings and the next 8 are ints, so swapping two neighbours,
     * such as mintDescription and mintThumbImage or isRead and isVideo, still compiles and
     * silently stores each in the other's field. The argument order must match the field
     * declarations exactly.
     */
    public YouFeedData(String activityId,String verb,String activityText,String activityImage,String activityTime,
    String upliftScore,String upliftType,String medalType,String mintCount,String level,
                       String stage,String stage_Name,String stage_total_Score,String level_total_score,
                       String stagebannerurl,String zone_color,String highlightText,String current_zone,
                       String point_action,String mintDescription,String mintThumbImage,String type,
                       int activityCount,int isRead,int totalIndirectPoint,int totalDirectPoint,int totalPoint,
                       int streakDay,int isVideo,int mintId,String is_showroom_member,
                       ArrayList<AtMentionedUser> atMentionedUsers, ArrayList<DirectPoint> directPoints,
                       ArrayList<IndirectPoint> indirectPoints,ArrayList<Reciever> recievers,
                       ArrayList<Showroom> showroom,ArrayList<StarMentionedShowroom> starMentionedShowroom,
                       ArrayList<User> users,int reportId){

        this.activityId=activityId;
        this.verb=verb;
        this.activityText=activityText;
        this.activityImage=activityImage;
        this.activityTime=activityTime;
        this.upliftScore=upliftScore;
        this.upliftType=upliftType;
        this.medalType=medalType;
        this.mintCount=mintCount;
        this.level=level;
        this.stage=stage;
        this.stage_Name=stage_Name;
        this.stage_total_Score=stage_total_Score;
        this.level_total_score=level_total_score;
        this.stagebannerurl=stagebannerurl;
        this.zone_color=zone_color;
        this.highlightText=highlightText;
        this.current_zone=current_zone;
        this.point_action=point_action;
        this.mintDescription=mintDescription;
        this.mintThumbImage=mintThumbImage;
        this.type=type;
        // The eight int assignments follow the parameter order activityCount, isRead,
        // totalIndirectPoint, totalDirectPoint, totalPoint, streakDay, isVideo, mintId.
        this.activityCount=activityCount;
        this.isRead=isRead;
        this.totalIndirectPoint=totalIndirectPoint;
        this.totalDirectPoint=totalDirectPoint;
        this.totalPoint=totalPoint;
        this.streakDay=streakDay;
        this.isVideo=isVideo;
        this.mintId=mintId;
        this.is_showroom_member=is_showroom_member;
        this.atMentionedUsers=atMentionedUsers;
        this.directPoints=directPoints;
        this.indirectPoints=indirectPoints;
        this.recievers=recievers;
        // The singular parameters showroom and starMentionedShowroom are stored in the plural
        // fields showrooms and starMentionedShowrooms. setShowrooms and setStarMentionedShowrooms
        // later replace these same fields.
        this.showrooms=showroom;
        this.starMentionedShowrooms=starMentionedShowroom;
        this.users=users;
        // reportId is a primitive int, so a caller that has no report id must pass some int value,
        // and 0 then reads the same as a real id of 0.
        this.reportId=reportId;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getVerb() {
        return verb;
    }

    public void setVerb(String verb) {
        this.verb = verb;
    }

    public String getActivityText() {
        return activityText;
    }

    public void setActivityText(String activityText) {
        this.activityText = activityText;
    }

    public String getActivityImage() {
        return activityImage;
    }

    public void setActivityImage(String activityImage) {
        this.activityImage = activityImage;
    }

    public String getActivityTime() {
        return activityTime;
    }

    public void setActivityTime(String activityTime) {
        this.activityTime = activityTime;
    }

    public String getUpliftScore() {
        return upliftScore;
    }

    public void setUpliftScore(String upliftScore) {
        this.upliftScore = upliftScore;
    }

    public String getUpliftType() {
        return upliftType;
    }

    public void setUpliftType(String upliftType) {
        this.upliftType = upliftType;
    }

    public String getMedalType() {
        return medalType;
    }

    public void setMedalType(String medalType) {
        this.medalType = medalType;
    }

    public String getMintCount() {
        return mintCount;
    }

    public void setMintCount(String mintCount) {
        this.mintCount = mintCount;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public String getStage_Name() {
        return stage_Name;
    }

    public void setStage_Name(String stage_Name) {
        this.stage_Name = stage_Name;
    }

    public String getStage_total_Score() {
        return stage_total_Score;
    }

    public void setStage_total_Score(String stage_total_Score) {
        this.stage_total_Score = stage_total_Score;
    }

    public String getLevel_total_score() {
        return level_total_score;
    }

    public void setLevel_total_score(String level_total_score) {
        this.level_total_score = level_total_score;
    }

    public String getStagebannerurl() {
        return stagebannerurl;
    }

    public void setStagebannerurl(String stagebannerurl) {
        this.stagebannerurl = stagebannerurl;
    }

    public String getZone_color() {
        return zone_color;
    }

    public void setZone_color(String zone_color) {
        this.zone_color = zone_color;
    }

    public String getHighlightText() {
        return highlightText;
    }

    public void setHighlightText(String highlightText) {
        this.highlightText = highlightText;
    }

    public String getCurrent_zone() {
        return current_zone;
    }

    public void setCurrent_zone(String current_zone) {
        this.current_zone = current_zone;
    }

    public String getPoint_action() {
        return point_action;
    }

    public void setPoint_action(String point_action) {
        this.point_action = point_action;
    }

    public String getMintDescription() {
        return mintDescription;
    }

    public void setMintDescription(String mintDescription) {
        this.mintDescription = mintDescription;
    }

    public String getMintThumbImage() {
        return mintThumbImage;
    }

    public void setMintThumbImage(String mintThumbImage) {
        this.mintThumbImage = mintThumbImage;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getActivityCount() {
        return activityCount;
    }

    public void setActivityCount(int activityCount) {
        this.activityCount = activityCount;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public int getTotalIndirectPoint() {
        return totalIndirectPoint;
    }

    public void setTotalIndirectPoint(int totalIndirectPoint) {
        this.totalIndirectPoint = totalIndirectPoint;
    }

    public int getTotalDirectPoint() {
        return totalDirectPoint;
    }

    public void setTotalDirectPoint(int totalDirectPoint) {
        this.totalDirectPoint = totalDirectPoint;
    }

    public int getTotalPoint() {
        return totalPoint;
    }

    public void setTotalPoint(int totalPoint) {
        this.totalPoint = totalPoint;
    }

    public int getStreakDay() {
        return streakDay;
    }

    public void setStreakDay(int streakDay) {
        this.streakDay = streakDay;
    }

    public int getIsVideo() {
        return isVideo;
    }

    public void setIsVideo(int isVideo) {
        this.isVideo = isVideo;
    }

    public int getMintId() {
        return mintId;
    }

    public void setMintId(int mintId) {
        this.mintId = mintId;
    }

    public String getIs_showroom_member() {
        return is_showroom_member;
    }

    public void setIs_showroom_member(String is_showroom_member) {
        this.is_showroom_member = is_showroom_member;
    }

    public ArrayList<AtMentionedUser> getAtMentionedUsers() {
        return atMentionedUsers;
    }

    public void setAtMentionedUsers(ArrayList<AtMentionedUser> atMentionedUsers) {
        this.atMentionedUsers = atMentionedUsers;
    }

    public ArrayList<DirectPoint> getDirectPoints() {
        return directPoints;
    }

    public void setDirectPoints(ArrayList<DirectPoint> directPoints) {
        this.directPoints = directPoints;
    }

    public ArrayList<IndirectPoint> getIndirectPoints() {
        return indirectPoints;
    }

    public void setIndirectPoints(ArrayList<IndirectPoint> indirectPoints) {
        this.indirectPoints = indirectPoints;
    }

    public ArrayList<Reciever> getRecievers() {
        return recievers;
    }

    public void setRecievers(ArrayList<Reciever> recievers) {
        this.recievers = recievers;
    }

    public ArrayList<Showroom> getShowrooms() {
        return showrooms;
    }

    public void setShowrooms(ArrayList<Showroom> showrooms) {
        this.showrooms = showrooms;
    }

    public ArrayList<StarMentionedShowroom> getStarMentionedShowrooms() {
        return starMentionedShowrooms;
    }

    public void setStarMentionedShowrooms(ArrayList<StarMentionedShowroom> starMentionedShowrooms) {
        this.starMentionedShowrooms = starMentionedShowrooms;
    }

    public ArrayList<User> getUsers() {
        return users;
    }

    public void setUsers(ArrayList<User> users) {
        this.users = users;
    }

    public int getReportId() {
        return reportId;
    }

    public void setReportId(int reportId) {
        this.reportId = reportId;
    }
}
