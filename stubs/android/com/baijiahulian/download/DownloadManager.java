// Stand-in for the Baijia video SDK's download manager (com.baijiahulian): it fetches nothing; each
// download it is given becomes a task with its file name and the save folder it was set up with.
package com.baijiahulian.download;

import java.util.ArrayList;
import java.util.List;

public class DownloadManager {

    private static final DownloadManager INSTANCE = new DownloadManager();
    private final List<DownloadTask> tasks = new ArrayList<>();
    private String targetFolder;

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public void setTargetFolder(String targetFolder) {
        this.targetFolder = targetFolder;
    }

    /** Queues a video (by its video id) or a class replay (by its room id). */
    public DownloadTask newDownloadTask(String fileName, long videoId, String token) {
        DownloadTask task = new DownloadTask(fileName, targetFolder);
        tasks.add(task);
        return task;
    }

    public List<DownloadTask> getAllTasks() {
        return tasks;
    }

    public static class DownloadTask {
        private final String fileName;
        private final String targetFolder;

        DownloadTask(String fileName, String targetFolder) {
            this.fileName = fileName;
            this.targetFolder = targetFolder;
        }

        public String getFileName() {
            return fileName;
        }

        public String getTargetFolder() {
            return targetFolder;
        }
    }
}
