package stubs.server;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Part of the stand-in server: its whole state, in memory. Gson fills it from the data file, one
 * top-level key per field; each part adds its field here and its section to the data file.
 */
public final class State {

    public List<Member> members = new ArrayList<>();
    /** Open sessions: XTOKEN to memberId. */
    public Map<String, Long> sessions = new HashMap<>();
    /** Files served by GET at their path after the host (see StartHandlers), e.g. "files/x.png". */
    public Map<String, byte[]> files = new HashMap<>();
    public StartHandlers.Data start;

    static State load(String file) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)) {
            return Reply.GSON.fromJson(reader, State.class);
        }
    }

    /** The member of an open session, or null. */
    public Member member(String token) {
        Long memberId = token == null ? null : sessions.get(token);
        if (memberId != null) {
            for (Member member : members) {
                if (member.memberId == memberId) {
                    return member;
                }
            }
        }
        return null;
    }

    public Member memberByName(String memberName) {
        for (Member member : members) {
            if (member.memberName.equals(memberName)) {
                return member;
            }
        }
        return null;
    }

    /** Opens a session for the member and returns its token (the client's XTOKEN). */
    public String openSession(Member member) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, member.memberId);
        return token;
    }

    public static class Member {
        public long memberId;
        public String memberName;
        public String password;
    }
}
