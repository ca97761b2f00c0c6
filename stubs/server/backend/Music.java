package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Backend.ok;

/**
 * Music library: endpoints of the backend stand-in. The server's library is the catalogue in
 * music.json; each user keeps a list of songs (added from the library or uploaded), which the
 * music screens and the voice room's music panel play.
 */
public class Music {

    public static class Song {
        public int id;
        public String name;
        public String singer;
        public String path;
        public long length;
        /** The uploader; 0 for a song of the library. */
        public int owner;
    }

    public static class State {
        public final Map<Integer, Song> songs = new LinkedHashMap<>();
        /** Each user's list: song ids in the order added. */
        final Map<Integer, List<Integer>> lists = new HashMap<>();

        public State() {
            for (JsonElement e : Backend.data("music").getAsJsonArray("songs")) {
                JsonObject o = e.getAsJsonObject();
                add(o.get("name").getAsString(), o.get("singer").getAsString(),
                        Backend.url(o.get("path").getAsString()), o.get("length").getAsLong(), 0);
            }
        }

        Song add(String name, String singer, String path, long length, int owner) {
            Song s = new Song();
            s.id = songs.size() + 1;
            s.name = name;
            s.singer = singer;
            s.path = path;
            s.length = length;
            s.owner = owner;
            songs.put(s.id, s);
            return s;
        }

        /** The user's list (a live list of song ids). */
        public List<Integer> list(int user) {
            return lists.computeIfAbsent(user, k -> new ArrayList<>());
        }

        /** How many users have the song in their list. */
        int listed(int id) {
            int n = 0;
            for (List<Integer> l : lists.values()) {
                n += l.contains(id) ? 1 : 0;
            }
            return n;
        }
    }

    static void register(Backend b) {
        Db db = b.db;

        // The library, most listed first, filtered by name or singer.
        b.route("api/v2/hotListsMusic", req -> {
            req.me();
            State s = db.area(State.class, State::new);
            List<Song> found = new ArrayList<>();
            for (Song song : s.songs.values()) {
                if (song.owner == 0 && matches(song, req.get("search"))) {
                    found.add(song);
                }
            }
            found.sort((x, y) -> s.listed(y.id) - s.listed(x.id));
            return ok(rows(found));
        });

        // My list, filtered by name or singer.
        b.route("api/v2/listsMusic", req -> {
            Db.User me = req.me();
            State s = db.area(State.class, State::new);
            List<Song> found = new ArrayList<>();
            for (int id : s.list(me.id)) {
                if (matches(s.songs.get(id), req.get("search"))) {
                    found.add(s.songs.get(id));
                }
            }
            return ok(rows(found));
        });

        // Adds a song of the library to my list.
        b.route("api/v2/downMusic", req -> {
            Db.User me = req.me();
            State s = db.area(State.class, State::new);
            Song song = s.songs.get(req.getInt("id", 0));
            if (song == null || song.owner != 0) {
                throw new Backend.Refusal(400, "歌曲不存在");
            }
            if (s.list(me.id).contains(song.id)) {
                throw new Backend.Refusal(400, "该歌曲已在我的音乐中");
            }
            s.list(me.id).add(song.id);
            return ok(null);
        });

        // An uploaded song: its file must be in the file store.
        b.route("api/v2/addMusic", req -> {
            Db.User me = req.me();
            String path = req.get("path");
            if (!path.startsWith(Backend.url("")) || b.file(path.substring(Backend.url("").length())) == null) {
                throw new Backend.Refusal(400, "请选择歌曲");
            }
            if (req.get("name").trim().isEmpty()) {
                throw new Backend.Refusal(400, "请输入歌曲名");
            }
            if (req.get("singer").trim().isEmpty()) {
                throw new Backend.Refusal(400, "请输入歌手名字");
            }
            State s = db.area(State.class, State::new);
            Song song = s.add(req.get("name").trim(), req.get("singer").trim(), path, req.getInt("length", 0), me.id);
            s.list(me.id).add(song.id);
            return ok(null);
        });

        b.route("api/v2/deleteMusic", req -> {
            Db.User me = req.me();
            State s = db.area(State.class, State::new);
            if (!s.list(me.id).remove(Integer.valueOf(req.getInt("id", 0)))) {
                throw new Backend.Refusal(400, "歌曲不存在");
            }
            return ok(null);
        });
    }

    private static boolean matches(Song song, String search) {
        String q = search.trim();
        return q.isEmpty() || song.name.contains(q) || song.singer.contains(q);
    }

    /** The fields of ListMusicBean.DataBean. */
    private static List<Map<String, Object>> rows(List<Song> songs) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Song song : songs) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", song.id);
            m.put("name", song.name);
            m.put("singer", song.singer);
            m.put("path", song.path);
            m.put("length", song.length);
            rows.add(m);
        }
        return rows;
    }
}
