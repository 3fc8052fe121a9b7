-- Asset gf-fa.db of GfDatabaseFa (Room version 2).
-- category_fa / msgs_fa: the tables AppDaoFa reads (entities CategoryModelFa, MessageModelFa).
CREATE TABLE `category_fa` (`cat_id` INTEGER NOT NULL, `catname` TEXT NOT NULL, `catname_en` TEXT NOT NULL, PRIMARY KEY(`cat_id`));
CREATE TABLE `msgs_fa` (`msg_id` INTEGER NOT NULL, `msg` TEXT NOT NULL, `favorite` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, PRIMARY KEY(`msg_id`));
-- MIGRATION_1_2_Fa reads and copyDatabase updates `messages(msg_id, favorite)`: a view over msgs_fa
-- whose updates go to msgs_fa. Room does not validate views it does not declare.
CREATE VIEW `messages` AS SELECT `msg_id`, `msg`, `favorite`, `category_id` AS `cat_id` FROM `msgs_fa`;
CREATE TRIGGER `messages_update` INSTEAD OF UPDATE ON `messages` BEGIN
  UPDATE `msgs_fa` SET `favorite` = NEW.`favorite` WHERE `msg_id` = OLD.`msg_id`;
END;
INSERT INTO category_fa VALUES(1, 'پیام‌های عاشقانه', 'Love Messages');
INSERT INTO category_fa VALUES(2, 'صبح بخیر', 'Good Morning Messages');
INSERT INTO category_fa VALUES(3, 'دلم برایت تنگ شده', 'Miss You Messages');
INSERT INTO msgs_fa VALUES(1, 'بیشتر از آنچه کلمات بگویند دوستت دارم.', 0, 1);
INSERT INTO msgs_fa VALUES(2, 'تو همه‌ی دنیای منی.', 0, 1);
INSERT INTO msgs_fa VALUES(3, 'هر لحظه با تو یک هدیه است.', 0, 1);
INSERT INTO msgs_fa VALUES(4, 'قلبم برای همیشه مال توست.', 0, 1);
INSERT INTO msgs_fa VALUES(5, 'صبح بخیر عزیزم! روز زیبایی داشته باشی.', 0, 2);
INSERT INTO msgs_fa VALUES(6, 'بیدار شو خورشید من، به تو فکر می‌کنم.', 0, 2);
INSERT INTO msgs_fa VALUES(7, 'خیلی دلم برایت تنگ شده.', 0, 3);
INSERT INTO msgs_fa VALUES(8, 'هر روز بدون تو طولانی است.', 0, 3);
PRAGMA user_version = 2;
