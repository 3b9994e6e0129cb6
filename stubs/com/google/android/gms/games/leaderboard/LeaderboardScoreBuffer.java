// Stand-in for Google Play Games' com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer (no members are called).
package com.google.android.gms.games.leaderboard;

public class LeaderboardScoreBuffer {
}
