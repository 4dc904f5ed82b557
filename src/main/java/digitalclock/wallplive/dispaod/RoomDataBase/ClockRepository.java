/*
 * Gives the rest of the app one access point to clock_table through ClockDatabase and its DAO.
 * Every read stream is fetched once in the constructor and handed out unchanged, so all callers of
 * a getter share the same LiveData. Each write wraps a single DAO call in a small Callable and
 * passes it to TaskRunner.executeAsync with an empty callback. Callers therefore learn about
 * changes only when the LiveData streams emit again. Room refuses writes on the main thread, so
 * these methods rely on executeAsync running the Callable elsewhere.
 */
package digitalclock.wallplive.dispaod.RoomDataBase;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;

import digitalclock.wallplive.dispaod.Classes.TaskRunner;
import digitalclock.wallplive.dispaod.Models.Model_DigitalClock;

import java.util.List;
import java.util.concurrent.Callable;

public class ClockRepository {
    private final ClockDao clockDao;
    private final LiveData<List<Model_DigitalClock>> allNotes;
    private final LiveData<List<Model_DigitalClock>> allOriginalList;
    private final LiveData<List<Model_DigitalClock>> allOriginalEmojiList;
    private final LiveData<List<Model_DigitalClock>> allOriginalListwall;
    private final LiveData<List<Model_DigitalClock>> allOriginalEmojiListwall;
    private final LiveData<List<Model_DigitalClock>> allCreationList;
    private final LiveData<List<Model_DigitalClock>> allCreationEmojiList;
    private final LiveData<List<Model_DigitalClock>> allCreationListwall;
    private final LiveData<List<Model_DigitalClock>> allCreationEmojiListwall;
    /**
     * Always the shared instance from getInstance, so several repositories use the same database
     * and DAO.
     */
    private final ClockDatabase clockDatabase;

    public ClockRepository(Context application) {

        // getInstance switches to the application context, so passing an Activity here does not
        // keep it alive.
        clockDatabase = ClockDatabase.getInstance(application);
        clockDao = clockDatabase.internetSpeedDao();
        // Room runs each of these queries only while its LiveData has an active observer, so
        // creating all nine up front costs no query until one is observed.
        allNotes = clockDao.getAllClockData();
        allOriginalList = clockDao.getOriginalClockData();
        allOriginalEmojiList = clockDao.getOriginalEmojiData();
        allOriginalListwall = clockDao.getOriginalClockDatawall();
        allOriginalEmojiListwall = clockDao.getOriginalEmojiDatawall();
        allCreationList = clockDao.getEditedCreationClockData();
        allCreationEmojiList = clockDao.getEditedCreationEmojiClockData();
        allCreationListwall = clockDao.getEditedCreationClockData_wall();
        allCreationEmojiListwall = clockDao.getEditedCreationEmojiClockData_wall();

    }

    //Callable Method For Insert
    public class InsertAsyncTask implements Callable<Model_DigitalClock> {
        private final ClockDao speedDao;
        private final Model_DigitalClock internetSpeed;

        public InsertAsyncTask(ClockDao speedDao, Model_DigitalClock internetSpeed) {
            this.speedDao = speedDao;
            this.internetSpeed = internetSpeed;
        }

        @Override
        public Model_DigitalClock call() {
            speedDao.insertSpeedData(internetSpeed);
            return null;
        }
    }

    //Callable Method For Update
    public class UpdateAsyncTask implements Callable<Model_DigitalClock> {
        private final ClockDao speedDao;
        private final Model_DigitalClock internetSpeed;

        public UpdateAsyncTask(ClockDao speedDao, Model_DigitalClock internetSpeed) {
            this.speedDao = speedDao;
            this.internetSpeed = internetSpeed;
        }

        @Override
        public Model_DigitalClock call() {
            speedDao.updateSpeedData(internetSpeed);
            return null;
        }
    }

    //Callable Method For Delete
    public class DeleteAsyncTask implements Callable<Model_DigitalClock> {
        private final ClockDao speedDao;
        private final Model_DigitalClock internetSpeed;

        public DeleteAsyncTask(ClockDao speedDao, Model_DigitalClock internetSpeed) {
            this.speedDao = speedDao;
            this.internetSpeed = internetSpeed;
        }

        @Override
        public Model_DigitalClock call() {
            // Logs the entity before deleting. Room matches the row by primary key, so only the id
            // of the passed object matters.
            Log.e("deleteitem", "delete: 1" + " " + internetSpeed);
            speedDao.deleteSpeedData(internetSpeed);
            return null;
        }
    }

    /**
     * Deletes by primary key without needing a loaded entity. An id with no row changes nothing.
     */
    public class DeleteBYIDAsyncTask implements Callable<Model_DigitalClock> {
        private final ClockDao speedDao;
        private final int internetSpeed;

        public DeleteBYIDAsyncTask(ClockDao speedDao, int internetSpeed) {
            this.speedDao = speedDao;
            this.internetSpeed = internetSpeed;
        }

        @Override
        public Model_DigitalClock call() {
            speedDao.deleteSpeedDataByID(internetSpeed);
            return null;
        }
    }

    // Insert
    public void insert(Model_DigitalClock interSpeed) {
        // A new TaskRunner is made per call, and the empty callback means the insert's completion
        // is seen only through LiveData.
        new TaskRunner().executeAsync(new InsertAsyncTask(clockDao, interSpeed), (result) -> {
        });
    }

    /**
     * Returns every non-wallpaper row, original and edited, from getAllClockData.
     */
    public LiveData<List<Model_DigitalClock>> getAllData() {
        return allNotes;
    }

    public LiveData<List<Model_DigitalClock>> getAllOriginalData() {
        return allOriginalList;
    }

    public LiveData<List<Model_DigitalClock>> getAllOriginalEmojiData() {
        return allOriginalEmojiList;
    }

    /**
     * The "wall" getters use the same filters as their counterparts but require d_iswallpaper = 1.
     */
    public LiveData<List<Model_DigitalClock>> getAllOriginalDatawall() {
        return allOriginalListwall;
    }

    public LiveData<List<Model_DigitalClock>> getAllOriginalEmojiDatawall() {
        return allOriginalEmojiListwall;
    }

    public LiveData<List<Model_DigitalClock>> getAllCreationDatawall() {
        return allCreationListwall;
    }

    public LiveData<List<Model_DigitalClock>> getAllCreationEmojiDatawall() {
        return allCreationEmojiListwall;
    }

    public LiveData<List<Model_DigitalClock>> getAllCreationData() {
        return allCreationList;
    }

    public LiveData<List<Model_DigitalClock>> getAllCreationEmojiData() {
        return allCreationEmojiList;
    }

    // Update
    public void update(Model_DigitalClock interSpeed) {
        new TaskRunner().executeAsync(new UpdateAsyncTask(clockDao, interSpeed), (result) -> {
        });
    }

    // Delete
    public void delete(Model_DigitalClock interSpeed) {
        new TaskRunner().executeAsync(new DeleteAsyncTask(clockDao, interSpeed), (result) -> {
        });
    }

    /**
     * Same pattern as delete, but the row is identified by id alone.
     */
    public void deleteBYID(int interSpeed) {
        new TaskRunner().executeAsync(new DeleteBYIDAsyncTask(clockDao, interSpeed), (result) -> {
        });
    }

}
