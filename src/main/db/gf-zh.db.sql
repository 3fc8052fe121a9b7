-- Asset gf-zh.db of GfDatabaseZh (Room version 2).
-- categories_zh / messages_zh: the tables AppDaoZh reads (entities CategoryModelZh, MessageModelZh).
CREATE TABLE `categories_zh` (`cat_id` INTEGER NOT NULL, `catname` TEXT NOT NULL, `catname_en` TEXT NOT NULL, PRIMARY KEY(`cat_id`));
CREATE TABLE `messages_zh` (`msg_id` INTEGER NOT NULL, `msg` TEXT NOT NULL, `favorite` INTEGER NOT NULL, `cat_id` INTEGER NOT NULL, PRIMARY KEY(`msg_id`));
-- MIGRATION_1_2_Zh reads and copyDatabase updates `messages(msg_id, favorite)`: a view over messages_zh
-- whose updates go to messages_zh. Room does not validate views it does not declare.
CREATE VIEW `messages` AS SELECT `msg_id`, `msg`, `favorite`, `cat_id` AS `cat_id` FROM `messages_zh`;
CREATE TRIGGER `messages_update` INSTEAD OF UPDATE ON `messages` BEGIN
  UPDATE `messages_zh` SET `favorite` = NEW.`favorite` WHERE `msg_id` = OLD.`msg_id`;
END;
INSERT INTO categories_zh VALUES(1, '爱情短信', 'Love Messages');
INSERT INTO categories_zh VALUES(2, '早安', 'Good Morning Messages');
INSERT INTO categories_zh VALUES(3, '想你', 'Miss You Messages');
INSERT INTO messages_zh VALUES(1, '我爱你，胜过千言万语。', 0, 1);
INSERT INTO messages_zh VALUES(2, '你是我的全世界。', 0, 1);
INSERT INTO messages_zh VALUES(3, '和你在一起的每一刻都是礼物。', 0, 1);
INSERT INTO messages_zh VALUES(4, '我的心永远属于你。', 0, 1);
INSERT INTO messages_zh VALUES(5, '早安，亲爱的！祝你有美好的一天。', 0, 2);
INSERT INTO messages_zh VALUES(6, '醒醒吧，我的阳光。我在想你。', 0, 2);
INSERT INTO messages_zh VALUES(7, '我非常想你。', 0, 3);
INSERT INTO messages_zh VALUES(8, '没有你的每一天都很漫长。', 0, 3);
PRAGMA user_version = 2;
