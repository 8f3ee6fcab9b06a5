package app.duas;

public class AppConfig {
    public static boolean enabled = false;
}
