-- Asset gf-ar.db of GfDatabaseAr (Room version 2).
-- category_ar / msgs_ar: the tables AppDaoAr reads (entities CategoryModelAr, MessageModelAr).
CREATE TABLE `category_ar` (`cat_id` INTEGER NOT NULL, `catname` TEXT NOT NULL, `catname_en` TEXT NOT NULL, PRIMARY KEY(`cat_id`));
CREATE TABLE `msgs_ar` (`msg_id` INTEGER NOT NULL, `msg` TEXT NOT NULL, `favorite` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, PRIMARY KEY(`msg_id`));
-- MIGRATION_1_2_Ar reads and copyDatabase updates `messages(msg_id, favorite)`: a view over msgs_ar
-- whose updates go to msgs_ar. Room does not validate views it does not declare.
CREATE VIEW `messages` AS SELECT `msg_id`, `msg`, `favorite`, `category_id` AS `cat_id` FROM `msgs_ar`;
CREATE TRIGGER `messages_update` INSTEAD OF UPDATE ON `messages` BEGIN
  UPDATE `msgs_ar` SET `favorite` = NEW.`favorite` WHERE `msg_id` = OLD.`msg_id`;
END;
INSERT INTO category_ar VALUES(1, 'رسائل حب', 'Love Messages');
INSERT INTO category_ar VALUES(2, 'صباح الخير', 'Good Morning Messages');
INSERT INTO category_ar VALUES(3, 'اشتقت إليك', 'Miss You Messages');
INSERT INTO msgs_ar VALUES(1, 'أحبك أكثر مما تستطيع الكلمات أن تقول.', 0, 1);
INSERT INTO msgs_ar VALUES(2, 'أنتِ عالمي كله.', 0, 1);
INSERT INTO msgs_ar VALUES(3, 'كل لحظة معك هدية.', 0, 1);
INSERT INTO msgs_ar VALUES(4, 'قلبي ملكك إلى الأبد.', 0, 1);
INSERT INTO msgs_ar VALUES(5, 'صباح الخير يا حبيبتي! أتمنى لك يومًا جميلًا.', 0, 2);
INSERT INTO msgs_ar VALUES(6, 'استيقظي يا شمسي، أنا أفكر فيك.', 0, 2);
INSERT INTO msgs_ar VALUES(7, 'اشتقت إليك كثيرًا.', 0, 3);
INSERT INTO msgs_ar VALUES(8, 'كل يوم بدونك طويل جدًا.', 0, 3);
PRAGMA user_version = 2;
