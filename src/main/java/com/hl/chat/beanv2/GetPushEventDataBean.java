/*
 * Holds a three-level response tree in plain fields. The outer object keeps a status code, a
 * message, two time strings and a DataBean. That DataBean's single IdBean carries fifty-one
 * account fields, including two further nested objects, InfoBean and UserPrivacyBean. Every field
 * is private with a getter and setter pair that only reads or assigns it, so values enter through
 * the setters or reflection and leave through the getters. Reaching inner values means walking
 * getData(), then getId(), then getInfo() or getUser_privacy(), and any link never set is null.
 */
package com.hl.chat.beanv2;

import java.util.List;

/**
 * No constructor is declared, so Java supplies a public no-argument one. A new instance starts
 * with code 0 and msg, data, client_time and server_time all null, so a code of 0 from a fresh
 * object looks the same as one explicitly set to 0.
 */
public class GetPushEventDataBean {

    /**
     * Any int is accepted and stored as is; this class never checks or interprets the value.
     */
    private int code;
    /**
     * Reads as null when never set, so calling a String method such as isEmpty() on the result
     * throws NullPointerException in that case.
     */
    private String msg;
    /**
     * Stays null until setData is called. The inner values sit two or three links below it, so a
     * chain like getData().getId().getInfo() throws NullPointerException at the first link left
     * unset.
     */
    private DataBean data;
    /**
     * Both times are kept as raw text and nothing here relates client_time to server_time. Any
     * difference between them must be computed by parsing both strings, and that parse is where a
     * null or malformed value will fail.
     */
    private String client_time;
    private String server_time;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the stored DataBean itself, not a copy, so changes made through the returned object
     * are seen by every holder of this response.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Accepts null, which puts the response back into the state where getData() yields null.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public String getClient_time() {
        return client_time;
    }

    public void setClient_time(String client_time) {
        this.client_time = client_time;
    }

    public String getServer_time() {
        return server_time;
    }

    public void setServer_time(String server_time) {
        this.server_time = server_time;
    }

    /**
     * Static, so it can be created without an enclosing GetPushEventDataBean. Its only field,
     * named id, holds a whole IdBean; the numeric id lives one level down, inside IdBean.
     */
    public static class DataBean {

        private IdBean id;

        /**
         * Returns null until setId is called, so reading the numeric id through
         * getData().getId().getId() needs both getData() and this result checked first.
         */
        public IdBean getId() {
            return id;
        }

        public void setId(IdBean id) {
            this.id = id;
        }

        /**
         * Static like DataBean, with fifty-one fields and no logic. Int fields read 0 and
         * reference fields read null until set, so for the ints an absent value and a real 0
         * cannot be told apart.
         */
        public static class IdBean {

            /**
             * Independent of uid in InfoBean and UserPrivacyBean; no code here makes these values
             * match.
             */
            private int id;
            private String account;
            private String phone;
            private String openid;
            private String unionid;
            /**
             * Stored and returned exactly as given; no hashing, masking or comparison happens in
             * this class.
             */
            private String password;
            private String custody_pwd;
            private int sex;
            /**
             * Flags such as is_auth, is_online and is_disturb are ints rather than booleans, so
             * values other than 0 and 1 can be stored. Readers decide how to treat such values,
             * and an unset flag reads as 0.
             */
            private int is_auth;
            private String invitation_code;
            private int pid;
            private int is_online;
            private int admin_id;
            private int is_disturb;
            private int is_personal_recommend;
            /**
             * Typed Object, so it can hold null or any value. Readers must check with instanceof
             * before casting, since a cast to the wrong type throws ClassCastException in the
             * calling code.
             */
            private Object deleted_at;
            private int revoke;
            private int get_give_rate;
            /**
             * minute_price is text, not a number, so any arithmetic needs parsing first; the note
             * on gold shows how that parsing behaves.
             */
            private String minute_price;
            private int status;
            /**
             * Kept as a String. For example, new BigDecimal(getGold()) gives 12.50 for "12.50",
             * throws NumberFormatException for text such as "abc", and throws NullPointerException
             * when gold was never set.
             */
            private String gold;
            /**
             * Same String form as gold, with the same parsing behaviour for any arithmetic.
             */
            private String accumulated_pay_money;
            /**
             * Object-typed like deleted_at; photo, revoke_at and revoke_text each need an
             * instanceof check before a cast.
             */
            private Object photo;
            private Object revoke_at;
            private Object revoke_text;
            /**
             * is_vip and to_vip_at are set independently; nothing here keeps the flag consistent
             * with the time string.
             */
            private int is_vip;
            private String to_vip_at;
            private int heroic_spirit;
            private int charm;
            private int intimacy;
            /**
             * An int like the other numeric fields, reading 0 when not set.
             */
            private int fd;
            /**
             * order_receiv_before and order_receiv_after are separate strings; no ordering or
             * comparison between them is enforced.
             */
            private String order_receiv_before;
            private String order_receiv_after;
            private String reg_ip;
            private String nick;
            private int level_id;
            private String lei_ji_gift_get_gold;
            /**
             * The lei_ji_ values are Strings and are not summed or compared here; any total across
             * them must parse each one first.
             */
            private String lei_ji_get_gold;
            private String lei_ji_chat_get_gold;
            /**
             * Kept as text with no parsing. Sorting on these raw values orders them character by
             * character, which matches time order only if every string shares one fixed format.
             */
            private String created_at;
            private String updated_at;
            /**
             * There are two sets of device strings: she_bei_no and system, and now_she_bei_no,
             * now_system and now_ip. Nothing copies one set into the other, so each field is set
             * on its own.
             */
            private String push_token;
            private String she_bei_no;
            private String system;
            private String now_she_bei_no;
            private String now_system;
            private String now_ip;
            private int is_match;
            private int is_mak;
            /**
             * Null until setInfo is called. getData().getId().getInfo().getName() therefore has
             * three links that may each be null.
             */
            private InfoBean info;
            /**
             * Null until set, like info. The two nested objects are independent, and either may be
             * present without the other.
             */
            private UserPrivacyBean user_privacy;

            /**
             * Returns 0 if setId was never called, which looks the same as a real id of 0.
             */
            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getAccount() {
                return account;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getOpenid() {
                return openid;
            }

            public void setOpenid(String openid) {
                this.openid = openid;
            }

            public String getUnionid() {
                return unionid;
            }

            public void setUnionid(String unionid) {
                this.unionid = unionid;
            }

            public String getPassword() {
                return password;
            }

            public void setPassword(String password) {
                this.password = password;
            }

            public String getCustody_pwd() {
                return custody_pwd;
            }

            public void setCustody_pwd(String custody_pwd) {
                this.custody_pwd = custody_pwd;
            }

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public int getIs_auth() {
                return is_auth;
            }

            public void setIs_auth(int is_auth) {
                this.is_auth = is_auth;
            }

            public String getInvitation_code() {
                return invitation_code;
            }

            public void setInvitation_code(String invitation_code) {
                this.invitation_code = invitation_code;
            }

            public int getPid() {
                return pid;
            }

            public void setPid(int pid) {
                this.pid = pid;
            }

            public int getIs_online() {
                return is_online;
            }

            public void setIs_online(int is_online) {
                this.is_online = is_online;
            }

            public int getAdmin_id() {
                return admin_id;
            }

            public void setAdmin_id(int admin_id) {
                this.admin_id = admin_id;
            }

            public int getIs_disturb() {
                return is_disturb;
            }

            public void setIs_disturb(int is_disturb) {
                this.is_disturb = is_disturb;
            }

            public int getIs_personal_recommend() {
                return is_personal_recommend;
            }

            public void setIs_personal_recommend(int is_personal_recommend) {
                this.is_personal_recommend = is_personal_recommend;
            }

            public Object getDeleted_at() {
                return deleted_at;
            }

            public void setDeleted_at(Object deleted_at) {
                this.deleted_at = deleted_at;
            }

            public int getRevoke() {
                return revoke;
            }

            public void setRevoke(int revoke) {
                this.revoke = revoke;
            }

            public int getGet_give_rate() {
                return get_give_rate;
            }

            public void setGet_give_rate(int get_give_rate) {
                this.get_give_rate = get_give_rate;
            }

            public String getMinute_price() {
                return minute_price;
            }

            public void setMinute_price(String minute_price) {
                this.minute_price = minute_price;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getGold() {
                return gold;
            }

            public void setGold(String gold) {
                this.gold = gold;
            }

            public String getAccumulated_pay_money() {
                return accumulated_pay_money;
            }

            public void setAccumulated_pay_money(String accumulated_pay_money) {
                this.accumulated_pay_money = accumulated_pay_money;
            }

            /**
             * Returns whatever object was stored, possibly null; the declared type gives callers
             * no guarantee about its shape.
             */
            public Object getPhoto() {
                return photo;
            }

            public void setPhoto(Object photo) {
                this.photo = photo;
            }

            public Object getRevoke_at() {
                return revoke_at;
            }

            public void setRevoke_at(Object revoke_at) {
                this.revoke_at = revoke_at;
            }

            public Object getRevoke_text() {
                return revoke_text;
            }

            public void setRevoke_text(Object revoke_text) {
                this.revoke_text = revoke_text;
            }

            public int getIs_vip() {
                return is_vip;
            }

            public void setIs_vip(int is_vip) {
                this.is_vip = is_vip;
            }

            public String getTo_vip_at() {
                return to_vip_at;
            }

            public void setTo_vip_at(String to_vip_at) {
                this.to_vip_at = to_vip_at;
            }

            public int getHeroic_spirit() {
                return heroic_spirit;
            }

            public void setHeroic_spirit(int heroic_spirit) {
                this.heroic_spirit = heroic_spirit;
            }

            public int getCharm() {
                return charm;
            }

            public void setCharm(int charm) {
                this.charm = charm;
            }

            public int getIntimacy() {
                return intimacy;
            }

            public void setIntimacy(int intimacy) {
                this.intimacy = intimacy;
            }

            public int getFd() {
                return fd;
            }

            public void setFd(int fd) {
                this.fd = fd;
            }

            public String getOrder_receiv_before() {
                return order_receiv_before;
            }

            public void setOrder_receiv_before(String order_receiv_before) {
                this.order_receiv_before = order_receiv_before;
            }

            public String getOrder_receiv_after() {
                return order_receiv_after;
            }

            public void setOrder_receiv_after(String order_receiv_after) {
                this.order_receiv_after = order_receiv_after;
            }

            public String getReg_ip() {
                return reg_ip;
            }

            public void setReg_ip(String reg_ip) {
                this.reg_ip = reg_ip;
            }

            public String getNick() {
                return nick;
            }

            public void setNick(String nick) {
                this.nick = nick;
            }

            public int getLevel_id() {
                return level_id;
            }

            public void setLevel_id(int level_id) {
                this.level_id = level_id;
            }

            public String getLei_ji_gift_get_gold() {
                return lei_ji_gift_get_gold;
            }

            public void setLei_ji_gift_get_gold(String lei_ji_gift_get_gold) {
                this.lei_ji_gift_get_gold = lei_ji_gift_get_gold;
            }

            public String getLei_ji_get_gold() {
                return lei_ji_get_gold;
            }

            public void setLei_ji_get_gold(String lei_ji_get_gold) {
                this.lei_ji_get_gold = lei_ji_get_gold;
            }

            public String getLei_ji_chat_get_gold() {
                return lei_ji_chat_get_gold;
            }

            public void setLei_ji_chat_get_gold(String lei_ji_chat_get_gold) {
                this.lei_ji_chat_get_gold = lei_ji_chat_get_gold;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public String getUpdated_at() {
                return updated_at;
            }

            public void setUpdated_at(String updated_at) {
                this.updated_at = updated_at;
            }

            public String getPush_token() {
                return push_token;
            }

            public void setPush_token(String push_token) {
                this.push_token = push_token;
            }

            public String getShe_bei_no() {
                return she_bei_no;
            }

            public void setShe_bei_no(String she_bei_no) {
                this.she_bei_no = she_bei_no;
            }

            public String getSystem() {
                return system;
            }

            public void setSystem(String system) {
                this.system = system;
            }

            public String getNow_she_bei_no() {
                return now_she_bei_no;
            }

            public void setNow_she_bei_no(String now_she_bei_no) {
                this.now_she_bei_no = now_she_bei_no;
            }

            public String getNow_system() {
                return now_system;
            }

            public void setNow_system(String now_system) {
                this.now_system = now_system;
            }

            public String getNow_ip() {
                return now_ip;
            }

            public void setNow_ip(String now_ip) {
                this.now_ip = now_ip;
            }

            public int getIs_match() {
                return is_match;
            }

            public void setIs_match(int is_match) {
                this.is_match = is_match;
            }

            public int getIs_mak() {
                return is_mak;
            }

            public void setIs_mak(int is_mak) {
                this.is_mak = is_mak;
            }

            /**
             * Returns the stored InfoBean itself, so edits made through it change this record.
             */
            public InfoBean getInfo() {
                return info;
            }

            public void setInfo(InfoBean info) {
                this.info = info;
            }

            public UserPrivacyBean getUser_privacy() {
                return user_privacy;
            }

            public void setUser_privacy(UserPrivacyBean user_privacy) {
                this.user_privacy = user_privacy;
            }

            /**
             * Static nested holder with twenty fields, including its own uid and id. Neither is
             * checked against the enclosing IdBean's id, so they can differ.
             */
            public static class InfoBean {

                private int uid;
                private String avatar;
                private String name;
                /**
                 * age and birthday are independent ints; nothing derives one from the other or
                 * checks that they agree.
                 */
                private int age;
                private int birthday;
                private String address;
                private int timbre;
                /**
                 * Object-typed like autograph, timbre_zh and sign. voice_introduction_length is a
                 * separate int and is not derived from this field.
                 */
                private Object voice_introduction;
                private Object autograph;
                private int voice_like;
                private int state;
                private int is_mak;
                private String created_at;
                private String updated_at;
                private Object deleted_at;
                private int id;
                private Object timbre_zh;
                private Object sign;
                private int voice_introduction_length;
                /**
                 * May be null, which is a different state from an empty list. Iterating getAlbum()
                 * without a null check throws NullPointerException when album was never set.
                 */
                private List<String> album;

                public int getUid() {
                    return uid;
                }

                public void setUid(int uid) {
                    this.uid = uid;
                }

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public int getAge() {
                    return age;
                }

                public void setAge(int age) {
                    this.age = age;
                }

                public int getBirthday() {
                    return birthday;
                }

                public void setBirthday(int birthday) {
                    this.birthday = birthday;
                }

                public String getAddress() {
                    return address;
                }

                public void setAddress(String address) {
                    this.address = address;
                }

                public int getTimbre() {
                    return timbre;
                }

                public void setTimbre(int timbre) {
                    this.timbre = timbre;
                }

                public Object getVoice_introduction() {
                    return voice_introduction;
                }

                public void setVoice_introduction(Object voice_introduction) {
                    this.voice_introduction = voice_introduction;
                }

                public Object getAutograph() {
                    return autograph;
                }

                public void setAutograph(Object autograph) {
                    this.autograph = autograph;
                }

                public int getVoice_like() {
                    return voice_like;
                }

                public void setVoice_like(int voice_like) {
                    this.voice_like = voice_like;
                }

                public int getState() {
                    return state;
                }

                public void setState(int state) {
                    this.state = state;
                }

                public int getIs_mak() {
                    return is_mak;
                }

                public void setIs_mak(int is_mak) {
                    this.is_mak = is_mak;
                }

                public String getCreated_at() {
                    return created_at;
                }

                public void setCreated_at(String created_at) {
                    this.created_at = created_at;
                }

                public String getUpdated_at() {
                    return updated_at;
                }

                public void setUpdated_at(String updated_at) {
                    this.updated_at = updated_at;
                }

                public Object getDeleted_at() {
                    return deleted_at;
                }

                public void setDeleted_at(Object deleted_at) {
                    this.deleted_at = deleted_at;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public Object getTimbre_zh() {
                    return timbre_zh;
                }

                public void setTimbre_zh(Object timbre_zh) {
                    this.timbre_zh = timbre_zh;
                }

                public Object getSign() {
                    return sign;
                }

                public void setSign(Object sign) {
                    this.sign = sign;
                }

                public int getVoice_introduction_length() {
                    return voice_introduction_length;
                }

                public void setVoice_introduction_length(int voice_introduction_length) {
                    this.voice_introduction_length = voice_introduction_length;
                }

                /**
                 * Returns the stored list itself, so adding or removing entries through it changes
                 * this object's album.
                 */
                public List<String> getAlbum() {
                    return album;
                }

                /**
                 * Stores the caller's list reference without copying, so later changes the caller
                 * makes to that list show up here too.
                 */
                public void setAlbum(List<String> album) {
                    this.album = album;
                }
            }

            /**
             * Static nested holder with sixteen fields. Every field except created_at, updated_at
             * and deleted_at is an int, so unset entries read as 0.
             */
            public static class UserPrivacyBean {

                /**
                 * Not checked against InfoBean's uid or IdBean's id.
                 */
                private int uid;
                /**
                 * The show_ fields are ints, not booleans, so any int can be stored; readers
                 * decide what values other than 0 and 1 mean.
                 */
                private int show_conversation;
                private int show_recharge;
                private int show_level_integral;
                private int show_charm;
                private int show_gifts_given;
                private int show_gifts_received;
                private int show_online_reminder;
                private int is_traceless;
                /**
                 * fans and follow are plain ints with no bound in their setters. A negative value
                 * is stored as given, and values above 2147483647 cannot be held.
                 */
                private int fans;
                private int follow;
                private String created_at;
                private String updated_at;
                /**
                 * Object-typed like the other deleted_at fields, so it needs an instanceof check
                 * before casting.
                 */
                private Object deleted_at;
                private int id;
                private int is_up_wall;

                public int getUid() {
                    return uid;
                }

                public void setUid(int uid) {
                    this.uid = uid;
                }

                public int getShow_conversation() {
                    return show_conversation;
                }

                public void setShow_conversation(int show_conversation) {
                    this.show_conversation = show_conversation;
                }

                public int getShow_recharge() {
                    return show_recharge;
                }

                public void setShow_recharge(int show_recharge) {
                    this.show_recharge = show_recharge;
                }

                public int getShow_level_integral() {
                    return show_level_integral;
                }

                public void setShow_level_integral(int show_level_integral) {
                    this.show_level_integral = show_level_integral;
                }

                public int getShow_charm() {
                    return show_charm;
                }

                public void setShow_charm(int show_charm) {
                    this.show_charm = show_charm;
                }

                public int getShow_gifts_given() {
                    return show_gifts_given;
                }

                public void setShow_gifts_given(int show_gifts_given) {
                    this.show_gifts_given = show_gifts_given;
                }

                public int getShow_gifts_received() {
                    return show_gifts_received;
                }

                public void setShow_gifts_received(int show_gifts_received) {
                    this.show_gifts_received = show_gifts_received;
                }

                public int getShow_online_reminder() {
                    return show_online_reminder;
                }

                public void setShow_online_reminder(int show_online_reminder) {
                    this.show_online_reminder = show_online_reminder;
                }

                public int getIs_traceless() {
                    return is_traceless;
                }

                public void setIs_traceless(int is_traceless) {
                    this.is_traceless = is_traceless;
                }

                public int getFans() {
                    return fans;
                }

                /**
                 * Stores the argument directly. A caller adjusting the value must read it, compute
                 * the new one and set it back.
                 */
                public void setFans(int fans) {
                    this.fans = fans;
                }

                public int getFollow() {
                    return follow;
                }

                public void setFollow(int follow) {
                    this.follow = follow;
                }

                public String getCreated_at() {
                    return created_at;
                }

                public void setCreated_at(String created_at) {
                    this.created_at = created_at;
                }

                public String getUpdated_at() {
                    return updated_at;
                }

                public void setUpdated_at(String updated_at) {
                    this.updated_at = updated_at;
                }

                public Object getDeleted_at() {
                    return deleted_at;
                }

                public void setDeleted_at(Object deleted_at) {
                    this.deleted_at = deleted_at;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                /**
                 * Returns 0 when never set, like every other int in this tree.
                 */
                public int getIs_up_wall() {
                    return is_up_wall;
                }

                /**
                 * Accepts any int and only assigns it, as every setter in this file does.
                 */
                public void setIs_up_wall(int is_up_wall) {
                    this.is_up_wall = is_up_wall;
                }
            }
        }
    }
}
